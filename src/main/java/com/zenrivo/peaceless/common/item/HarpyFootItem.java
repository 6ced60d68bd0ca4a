/*
 * Lets a player pick up a block or a Shrapin entity into this held item, then set it back down or
 * throw it. A captured block is stored as its Item under the mod's ITEM component, and a Shrapin
 * is stored as saved NBT under ENTITY_DATA. While either component is present, useOn and use call
 * release instead of grabbing, and interactLivingEntity will not grab. release casts a ray 5
 * blocks ahead of the player. On a hit it places the block or sets the entity beside the hit face,
 * on a miss it launches it forward, and then it clears the component.
 */
package com.zenrivo.peaceless.common.item;

import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class HarpyFootItem extends Item {
    public HarpyFootItem(Properties props) {
        super(props);
    }

    /**
     * On the server, a block click either empties the foot or, if canGrab accepts the block,
     * breaks it, keeps one block item in the stack and pops every other drop into the world. It
     * returns FAIL and leaves the block in place when there are no drops or none of them is a
     * BlockItem.
     */
    @Override
    public InteractionResult useOn(UseOnContext ctx) {

        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState state = level.getBlockState(pos);
        ItemStack stack = ctx.getItemInHand();
        Player player = ctx.getPlayer();

        // The client only reports CONSUME. Every world and stack change below happens on the
        // server side.
        if (level.isClientSide) return InteractionResult.CONSUME;

        // Held content takes priority, so clicking any block releases what is held rather than
        // grabbing a second thing.
        if (stack.has(PeacelessDataComponentTypes.ITEM) || stack.has(DataComponents.ENTITY_DATA)) {
            release(stack, level, player);
            return InteractionResult.SUCCESS;
        }
        
        else if (canGrab(level, pos, state)) {

            // Drops are worked out with this stack as the tool and the player as the breaker, so
            // they match what breaking the block with this item would yield.
            List<ItemStack> drops = Block.getDrops(state, (ServerLevel) level, pos, level.getBlockEntity(pos), player, stack);
            if (drops.isEmpty()) return InteractionResult.FAIL;

            Item stored = null;
            // Only the first BlockItem drop is kept, and only one of it. For example, a drop of 4
            // stone pops 3 back into the world and stores stone.
            for (ItemStack extra : drops) {
                if (extra.getItem() instanceof BlockItem && stored == null) {
                    if (extra.getCount() > 1) Block.popResource(level, pos, extra.copyWithCount(extra.getCount() - 1));
                    stored = extra.getItem();
                    drops.remove(extra);
                }
            }
            if (stored == null) return InteractionResult.FAIL;

            drops.forEach(drop -> Block.popResource(level, pos, drop));

            // The component records only the Item type, not the drop's count or other data.
            stack.set(PeacelessDataComponentTypes.ITEM, stored);
            // The local state still holds the block as it was before removal, and the particles
            // and sounds below use it.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

            // Sends 20 block-break particles of the removed block, spread a quarter block around
            // its centre.
            if (level instanceof ServerLevel serverLevel) serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, state), pos.getCenter().x, pos.getCenter().y, pos.getCenter().z, 20, 0.25, 0.25, 0.25, 1.0);

            if (player != null) {
                level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_GRAB.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                level.playSound(null, player.getX(), player.getY(), player.getZ(), state.getSoundType().getBreakSound(), SoundSource.BLOCKS, state.getSoundType().getVolume(), state.getSoundType().getPitch());

                player.startUsingItem(ctx.getHand());
            }

            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

            // This always yields a success for the server, since the client already returned
            // above.
            return InteractionResult.sidedSuccess(!level.isClientSide);
        }

        // Blocks that canGrab rejects report SUCCESS without any change.
        return InteractionResult.SUCCESS;
    }

    /**
     * Grabs a Shrapin only on the server and only when the stack holds nothing. In every other
     * case it defers to the superclass.
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {
        Level level = player.level();

        if (level.isClientSide) return super.interactLivingEntity(stack, player, interactionTarget, usedHand);
        if (stack.has(PeacelessDataComponentTypes.ITEM) || stack.has(DataComponents.ENTITY_DATA)) return super.interactLivingEntity(stack, player, interactionTarget, usedHand);

        if (interactionTarget instanceof Shrapin shrapin) {

            shrapin.spawnBlockParticles();

            // The tag holds the entity type key under "id" plus the entity's own saved data.
            // release removes "id" again and always recreates the entity as a SHRAPIN.
            CustomData customData = CustomData.EMPTY.update(compoundTag -> {
                compoundTag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(shrapin.getType()).toString());
                shrapin.saveWithoutId(compoundTag);
            });

            stack.set(DataComponents.ENTITY_DATA, customData);
            player.setItemInHand(usedHand, stack);

            level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_GRAB.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.SHRAPIN_SCUTE_BLOCK.getBreakSound(), SoundSource.BLOCKS, 1.0F, 1.0F);

            // Puts the item on cooldown for 5 ticks after the grab, so it cannot be used again
            // straight away.
            player.getCooldowns().addCooldown(this, 5);

            // Once the entity is removed, the stack's ENTITY_DATA is the only record of it.
            shrapin.discard();

            return InteractionResult.SUCCESS;
        }

        return super.interactLivingEntity(stack, player, interactionTarget, usedHand);
    }

    /**
     * Releases whatever is held, from either hand, and then returns the superclass result in every
     * case.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        if (stack.has(PeacelessDataComponentTypes.ITEM) || stack.has(DataComponents.ENTITY_DATA)) release(stack, level, player);
        return super.use(level, player, usedHand);
    }

    /**
     * Acts only for a ServerPlayer on the server. Entity data is handled before the ITEM
     * component, so a stack holding both releases the entity and keeps the block.
     */
    public static void release(ItemStack stack, Level level, LivingEntity user) {
        if (level.isClientSide) return;

        if (user instanceof ServerPlayer player) {

            if (stack.has(DataComponents.ENTITY_DATA)) {
                CustomData data = stack.get(DataComponents.ENTITY_DATA);
                Entity spawned = PeacelessEntityType.SHRAPIN.get().create(level);
                // If either the new entity or the stored data is missing, it returns and the stack
                // keeps its content.
                if (spawned == null || data == null) return;
                CompoundTag compound = data.copyTag();
                // The "id" key is dropped because the entity type is already fixed. Any position
                // read from the saved data is replaced by the moveTo calls below.
                compound.remove("id");
                spawned.load(compound);

                // Casts a ray from the eyes 5 blocks along the look direction, testing block
                // outlines and ignoring fluids.
                ClipContext context = new ClipContext(player.getEyePosition(), player.getEyePosition().add(player.getLookAngle().scale(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
                BlockHitResult hit = level.clip(context);

                if (hit.getType() != HitResult.Type.MISS) {

                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.SHRAPIN_AMBIENT, SoundSource.PLAYERS, 1.0F, 1.0F);
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.SHRAPIN_SCUTE_BLOCK.getPlaceSound(), SoundSource.PLAYERS, 1.0F, 1.0F);

                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_DROP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                    // Targets the cell next to the hit face. For example, hitting the top of a
                    // block at (3, 64, 7) gives (3, 65, 7), so the entity stands at (3.5, 65,
                    // 7.5).
                    BlockPos blockPos = hit.getBlockPos().relative(hit.getDirection());
                    spawned.moveTo(blockPos.getX() + 0.5F, blockPos.getY(), blockPos.getZ() + 0.5F);
                    // Sets both the current and previous yaw to 0, so the entity starts facing a
                    // fixed direction and does not turn from its saved facing.
                    spawned.setYRot(0);
                    spawned.yRotO = 0;

                    level.addFreshEntity(spawned);

                    player.swing(InteractionHand.MAIN_HAND, true);

                    stack.remove(DataComponents.ENTITY_DATA);
                }
                else {

                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_THROW.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.SHRAPIN_AMBIENT, SoundSource.PLAYERS, 1.0F, 1.0F);

                    // On a miss, the entity appears 1.2 blocks ahead horizontally at eye height
                    // and moves at 0.6 times the look vector. hurtMarked sends this motion to
                    // clients.
                    spawned.moveTo(player.getX() + player.getLookAngle().x * 1.2f, player.getEyeY(), player.getZ() + player.getLookAngle().z * 1.2f);
                    spawned.setDeltaMovement(player.getLookAngle().scale(0.6f));
                    spawned.hurtMarked = true;

                    level.addFreshEntity(spawned);

                    player.swing(InteractionHand.MAIN_HAND, true);

                    stack.remove(DataComponents.ENTITY_DATA);
                }

            }

            else {

                // With no ITEM component, the fallback is the empty stack's item, whose default
                // instance is empty, so the method returns.
                Item item = stack.getOrDefault(PeacelessDataComponentTypes.ITEM, ItemStack.EMPTY.getItem());
                if (item.getDefaultInstance().isEmpty()) return;

                // A stored item that is not a BlockItem is left in the stack.
                if (item instanceof BlockItem blockItem) {

                    ClipContext context = new ClipContext(player.getEyePosition(), player.getEyePosition().add(player.getLookAngle().scale(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
                    BlockHitResult hit = level.clip(context);

                    if (hit.getType() == HitResult.Type.MISS) {

                        level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_THROW.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                        // The projectile uses the block's default state, not the state it was
                        // grabbed in.
                        FallingBlockEntity projectile = FallingBlockEntity.fall(level, player.blockPosition(), blockItem.getBlock().defaultBlockState());
                        // The projectile is centred on the player's block column at eye height and
                        // moves along the unit look vector, about one block per tick.
                        projectile.setPos(player.getBlockX() + 0.5F, player.getEyeY(), player.getBlockZ() + 0.5F);
                        projectile.setDeltaMovement(player.getLookAngle().scale(1));
                        projectile.hurtMarked = true;

                        level.addFreshEntity(projectile);

                        player.swing(InteractionHand.MAIN_HAND, true);

                        stack.remove(PeacelessDataComponentTypes.ITEM);

                        return;
                    }

                    // Placement uses a fresh single-item instance, so placing it never shrinks the
                    // real stack.
                    ItemStack placeStack = item.getDefaultInstance();

                    BlockPlaceContext blockPlaceContext = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, placeStack, hit);
                    InteractionResult result = blockItem.place(blockPlaceContext);
                    // If placement does not consume the action, the block stays stored and no
                    // sound or event fires.
                    if (!result.consumesAction()) return;

                    SoundType soundType = blockItem.getBlock().defaultBlockState().getSoundType();
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), soundType.getPlaceSound(), SoundSource.BLOCKS, soundType.getVolume(), soundType.getPitch());
                    level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.HARPY_FOOT_DROP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

                    player.swing(InteractionHand.MAIN_HAND, true);

                    // The event is reported at the clicked block's position, not at the cell where
                    // the new block went.
                    level.gameEvent(player, GameEvent.BLOCK_PLACE, hit.getBlockPos());

                    stack.remove(PeacelessDataComponentTypes.ITEM);
                }
            }
        }
    }

    /**
     * Refuses unbreakable blocks (destroy speed below zero), blocks with block entities, two-half
     * blocks and blocks whose item is not a BlockItem. It also refuses any block that pistons do
     * not push normally.
     */
    private boolean canGrab(Level level, BlockPos pos, BlockState state) {
        if (state.getDestroySpeed(level, pos) < 0F) return false;
        if (state.hasBlockEntity()) return false;
        if (state.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF)) return false;
        return state.getBlock().asItem() instanceof BlockItem && state.getPistonPushReaction() == PushReaction.NORMAL;
    }
}
