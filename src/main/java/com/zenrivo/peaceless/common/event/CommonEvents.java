/*
 * Static game-event handlers for the mod's mobs and scute. They cancel one fall's damage for
 * entities flagged by the harpy and resize shades and stuck scutes. They also link or spawn mimics
 * from container block entities when a block is broken or right-clicked. Mimic spawning is skipped
 * on Peaceful, but bucket linking is not.
 */
package com.zenrivo.peaceless.common.event;

import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "peaceless")
public class CommonEvents {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity target = event.getEntity();
        // The flag is cleared after one fall, so only the first landing after a harpy drop is free
        // of damage.
        if (target.getData(PeacelessAttachments.DROPPED_BY_HARPY)) {
            event.setDistance(0);
            event.setDamageMultiplier(0);
            target.setData(PeacelessAttachments.DROPPED_BY_HARPY, false);
        }
    }

    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        Entity target = event.getEntity();
        if (target instanceof Shade shade) {
            event.setNewSize(shade.getTransformedDimensions(shade.getTransformationProgress()));
        }

        if (target instanceof ShrapinScute shrapinScute) {
            // A flying scute keeps its type's default size; a stuck one takes the flattened wall
            // box or the full floor box.
            if (shrapinScute.inGround()) {
                event.setNewSize(shrapinScute.getAttachedDimensions());
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        LevelAccessor level = event.getLevel();
        BlockPos pos = event.getPos();
        if (level.getDifficulty() != Difficulty.PEACEFUL) {
            // BreakEvent fires before the block is removed, so the block entity is still there to
            // inspect.
            Mimic.trySpawnMimicFromContainer(level, pos, level.getBlockEntity(pos));
        }
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();

        // Runs on the server only; the client does nothing extra here.
        if (level.isClientSide()) return;

        BlockPos pos = event.getPos();
        BlockEntity be = level.getBlockEntity(pos);
        ItemStack stack = event.getEntity().getItemInHand(event.getHand());

        // A container that is already linked falls through to the spawn branch. createFilledResult
        // swaps the mimic bucket in hand for an empty bucket.
        if (stack.is(PeacelessItems.MIMIC_BUCKET) && be instanceof Container && !be.getData(PeacelessAttachments.CONTAINS_MIMIC)) {
            be.setData(PeacelessAttachments.CONTAINS_MIMIC, true);
            event.getEntity().setItemInHand(event.getHand(), ItemUtils.createFilledResult(stack, event.getEntity(), Items.BUCKET.getDefaultInstance()));
            level.playSound(null, pos, PeacelessSoundEvents.BUCKET_LINK_MIMIC.get(), SoundSource.BLOCKS, 1, 1);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        } else if (level.getDifficulty() != Difficulty.PEACEFUL && Mimic.trySpawnMimicFromContainer(level, pos, be)) {
            level.destroyBlock(pos, true, event.getEntity());
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

}
