/*
 * Defines a hostile mob that takes a container's items, keeps them in its own 27-slot inventory,
 * and fights by circling its target, hopping and spitting those items one at a time. A chest-like
 * block entity becomes a mimic through trySpawnMimicFromContainer, which moves the contents in
 * with captureContainer. addStoredItem and removeStoredItem change the inventory later, and each
 * change refreshes a synced HAS_ITEMS flag that the bucket-catching checks read. The nested goal
 * drives combat each tick by calling shootAt and doHopToward, which share the jumpCooldown counter
 * and the circleClockwise direction with the entity. Stored items, cooldown, direction and caught
 * state are saved to entity NBT and restored from it, and stored items drop on death.
 */
package com.zenrivo.peaceless.common.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.common.entity.projectile.MimicSpit;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessParticleType;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;
import com.zenrivo.peaceless.registry.PeacelessTags;
import com.zenrivo.teallib.api.common.entity.animation.base.AnimatedMonster;
import com.zenrivo.teallib.api.common.entity.catchable.Catchable;
import com.zenrivo.teallib.api.common.entity.catchable.CustomInventoryRendering;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.jetbrains.annotations.NotNull;

public class Mimic extends AnimatedMonster implements Catchable, CustomInventoryRendering {

    /**
     * Synced so that clients can read the caught state and whether anything is stored. HAS_ITEMS
     * is only written on the server, by updateHasItems.
     */
    private static final EntityDataAccessor<Boolean> HAS_BEEN_CAUGHT = SynchedEntityData.defineId(Mimic.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> HAS_ITEMS = SynchedEntityData.defineId(Mimic.class, EntityDataSerializers.BOOLEAN);
    public static final ResourceLocation IDLE = Peaceless.id("idle");
    public static final ResourceLocation SHOOT = Peaceless.id("shoot");
    public static final ResourceLocation JUMP = Peaceless.id("jump");

    /**
     * Its first slots line up with the source container's slot indices. Every method here that
     * writes to it ends with updateHasItems, so the synced flag matches.
     */
    private final SimpleContainer storage = new SimpleContainer(27);
    private boolean renderedInTooltip = false;
    /**
     * Ticks until another hop is allowed. It is set by doHopToward and counted down in tick on the
     * server.
     */
    private int jumpCooldown = 0;
    /**
     * Orbit direction, read by MimicCircleAndHopGoal and flipped by it every 80 ticks.
     */
    private boolean circleClockwise = true;

    public Mimic(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Priority 1 with MOVE and LOOK flags, so while a live target exists it blocks the stroll
        // and look-around goals below it.
        this.goalSelector.addGoal(1, new MimicCircleAndHopGoal(this));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.16D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.3D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A bucket leads to a catch attempt: the saved single-bucket copy is nested under an
        // "Item" key in the tag passed to catchWithItem. An empty result falls back to normal
        // interaction.
        if (stack.is(Items.BUCKET)) {
            CompoundTag tag = new CompoundTag();
            ItemStack single = Catchable.singleItemCopy(stack);
            CompoundTag inner = new CompoundTag();
            inner.merge((CompoundTag) single.save(this.level().registryAccess()));
            tag.put("Item", inner);
            return Catchable.catchWithItem(player, hand, this, tag).orElse(super.mobInteract(player, hand));
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.animations.isStopped(IDLE)) this.animations.playLoop(IDLE);
        // The cooldown counts down only on the server, where goal ticking reaches doHopToward.
        if (!level().isClientSide && jumpCooldown > 0) jumpCooldown--;
    }

    /**
     * Returns true only when a mimic was spawned at pos from this block entity's container. Client
     * levels, non-server levels and non-container block entities all return false.
     */
    public static boolean trySpawnMimicFromContainer(LevelAccessor level, BlockPos pos, BlockEntity be) {
        if (level.isClientSide()) {
            return false;
        }
        if (level instanceof ServerLevel serverLevel) {
            if (be instanceof Container container) {
                // Counts as structure loot only if the container still has a loot table set and
                // pos lies inside a structure piece tagged SPAWNS_MIMICS.
                boolean fromStructureLoot = be instanceof RandomizableContainer randomizable
                        && randomizable.getLootTable() != null
                        && serverLevel.structureManager().getStructureWithPieceAt(pos, PeacelessTags.SPAWNS_MIMICS).isValid();
                boolean fromContainer = be.getData(PeacelessAttachments.CONTAINS_MIMIC);
                // Structure loot turns into a mimic one time in 50 (nextInt(50) == 0, a 2% chance
                // per call), while the CONTAINS_MIMIC attachment forces a mimic every time.
                if ((fromStructureLoot && serverLevel.getRandom().nextInt(50) == 0) || fromContainer) {
                    Mimic mimic = PeacelessEntityType.MIMIC.get().create(serverLevel);
                    if (mimic == null) {
                        return false;
                    }
                    // Centered on the block horizontally at its base height, facing a random yaw
                    // in [0, 360).
                    mimic.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, serverLevel.getRandom().nextFloat() * 360.0F, 0.0F);
                    // Items are moved in before the entity is added, so HAS_ITEMS is already set
                    // when it joins the level.
                    mimic.captureContainer(container);
                    serverLevel.addFreshEntity(mimic);
                    serverLevel.sendParticles(PeacelessParticleType.MIMIC_FLUID.get(), mimic.position().x, mimic.position().y + 0.02, mimic.position().z, 1, 0.0, 0.00, 0.0, 0.0);
                    mimic.playSound(PeacelessSoundEvents.MIMIC_DISCOVER.get(), 2.0F, 1.0F);
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Scans storage directly, whereas isEmptyMimic reads the synced flag instead.
     */
    public boolean hasItems() {
        for (int i = 0; i < storage.getContainerSize(); i++) {
            if (!storage.getItem(i).isEmpty()) return true;
        }
        return false;
    }

    public boolean isEmptyMimic() {
        return !this.entityData.get(HAS_ITEMS);
    }

    public void captureContainer(Container container) {
        // Only the first min(container size, 27) slots are moved. From a 54-slot container, slots
        // 27 to 53 stay behind; from a 9-slot one, storage slots 9 to 26 keep whatever they held.
        int limit = Math.min(container.getContainerSize(), storage.getContainerSize());
        for (int i = 0; i < limit; i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty()) {
                // A copy goes into the same slot index and the source slot is emptied, so items
                // are moved rather than duplicated.
                storage.setItem(i, stack.copy());
                container.setItem(i, ItemStack.EMPTY);
            } else {
                storage.setItem(i, ItemStack.EMPTY);
            }
        }
        container.setChanged();
        updateHasItems();
    }

    public boolean canAcceptMoreItems() {
        for (int i = 0; i < storage.getContainerSize(); i++) {
            if (storage.getItem(i).isEmpty()) return true;
        }
        return false;
    }

    /**
     * Stores a one-item copy in the first empty slot and leaves the given stack's count as it is.
     * Returns false for an empty stack or when all 27 slots are filled.
     */
    public boolean addStoredItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < storage.getContainerSize(); i++) {
            if (storage.getItem(i).isEmpty()) {
                storage.setItem(i, stack.copyWithCount(1));
                updateHasItems();
                return true;
            }
        }
        updateHasItems();
        return false;
    }

    /**
     * Picks a filled slot uniformly at random and takes one item from it: a slot holding 5 arrows
     * returns 1 and keeps 4. Returns EMPTY when nothing is stored.
     */
    public ItemStack removeStoredItem(RandomSource random) {
        List<Integer> filledSlots = new ArrayList<>();
        for (int i = 0; i < storage.getContainerSize(); i++) if (!storage.getItem(i).isEmpty()) filledSlots.add(i);
        if (filledSlots.isEmpty()) return ItemStack.EMPTY;
        int slot = filledSlots.get(random.nextInt(filledSlots.size()));
        ItemStack stack = storage.getItem(slot);
        ItemStack out = stack.split(1);
        // When the slot held a single item, split leaves an empty stack behind, which is replaced
        // with ItemStack.EMPTY.
        if (stack.isEmpty()) storage.setItem(slot, ItemStack.EMPTY);
        updateHasItems();
        return out;
    }

    public void shootAt(LivingEntity target) {
        if (target == null || !target.isAlive()) return;

        // When storage is empty this is ItemStack.EMPTY, and the spit is still fired carrying it.
        ItemStack projectileStack = this.removeStoredItem(this.getRandom());

        // Launched from 65% of the mimic's height toward 85% of the target's height. For example,
        // a mimic 1 block tall firing at a 1.8-high player aims from 0.65 up to about 1.53 up.
        Vec3 from = this.position().add(0.0, this.getBbHeight() * 0.65, 0.0);
        Vec3 to = target.position().add(0.0, target.getBbHeight() * 0.85, 0.0);
        Vec3 dir = to.subtract(from).normalize();

        MimicSpit projectile = new MimicSpit(this.level(), this, projectileStack);
        projectile.setPos(from.x, from.y, from.z);
        // Velocity 0.8 with inaccuracy 8.0, so shots scatter around the aimed direction.
        projectile.shoot(dir.x, dir.y, dir.z, 0.8F, 8.0F);
        playSound(PeacelessSoundEvents.MIMIC_SHOOT.get());

        this.level().addFreshEntity(projectile);

        animations.playOnce(SHOOT, 10);
    }

    public void doHopToward(Vec3 motion) {
        // Calls during the cooldown are ignored, and the new cooldown of 25 to 34 ticks limits how
        // often the goal's trigger can really hop.
        if (jumpCooldown > 0) return;
        jumpCooldown = 25 + random.nextInt(10);
        playSound(PeacelessSoundEvents.MIMIC_JUMP.get());

        // Keeps horizontal momentum, replaces vertical speed with 0.6 and adds the given
        // horizontal push. hasImpulse marks the velocity change so it is sent to clients.
        this.setDeltaMovement(getDeltaMovement().multiply(1.0, 0.0, 1.0).add(motion.x, 0.6, motion.z));
        this.hasImpulse = true;
    }

    @Override
    public boolean isPreventingPlayerRest(Player player) {
        return false;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // Every stored stack drops before the custom loot from super.
        for (ItemStack stack : storage.getItems()) {
            if (stack.isEmpty()) continue;
            this.spawnAtLocation(stack);
        }
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        ListTag list = new ListTag();
        // Only non-empty slots are written, each tagged with its index so gaps survive a reload.
        for (int i = 0; i < storage.getContainerSize(); i++) {
            ItemStack stack = storage.getItem(i);
            if (!stack.isEmpty()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putInt("Slot", i);
                stack.save(this.registryAccess(), itemTag);
                list.add(itemTag);
            }
        }
        tag.put("StoredItems", list);
        tag.putInt("JumpCooldown", jumpCooldown);
        tag.putBoolean("CircleClockwise", circleClockwise);
        tag.putBoolean("HasBeenCaught", this.hasBeenCaught());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Entries of any other type are skipped.
        ListTag list = tag.getList("StoredItems", Tag.TAG_COMPOUND);
        // All slots are cleared first so that items missing from the save don't linger. Entries
        // whose Slot is outside 0 to 26 are dropped.
        for (int i = 0; i < storage.getContainerSize(); i++) storage.setItem(i, ItemStack.EMPTY);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.getCompound(i);
            int slot = itemTag.getInt("Slot");
            if (slot >= 0 && slot < storage.getContainerSize()) {
                storage.setItem(slot, ItemStack.parseOptional(this.registryAccess(), itemTag));
            }
        }
        this.jumpCooldown = tag.getInt("JumpCooldown");
        this.circleClockwise = tag.getBoolean("CircleClockwise");
        this.setHasBeenCaught(tag.getBoolean("HasBeenCaught"));
        // Recomputes the synced flag from the loaded items, since HAS_ITEMS itself is not saved.
        this.updateHasItems();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(HAS_BEEN_CAUGHT, false);
        builder.define(HAS_ITEMS, false);
    }

    /**
     * Runs only on the server, because synced entity data is written there and sent to clients.
     */
    private void updateHasItems() {
        if (!this.level().isClientSide) {
            this.entityData.set(HAS_ITEMS, hasItems());
        }
    }

    @Override
    public boolean canBeCaught(@Nullable ItemStack stack, @Nullable Player player, @Nullable InteractionHand hand) {
        // Requires a bucket and the synced empty flag, so a mimic holding any item cannot be
        // caught. A null stack is refused.
        return stack != null && this.isEmptyMimic() && stack.is(Items.BUCKET);
    }

    @Override
    public @Nullable Component cantBeCaughtReason(ItemStack capturingItem) {
        // Gives a specific message when a bucket is used on a mimic that still holds items;
        // otherwise it returns Catchable's default reason.
        if (capturingItem.is(Items.BUCKET) && this.hasItems()) {
            return Component.translatable("peaceless.mimic.not_empty", this.getName());
        }
        return Catchable.super.cantBeCaughtReason(capturingItem);
    }

    @Override
    public boolean hasBeenCaught() {
        return this.entityData.get(HAS_BEEN_CAUGHT);
    }

    @Override
    public void setHasBeenCaught(boolean caught) {
        this.entityData.set(HAS_BEEN_CAUGHT, caught);
    }

    @Override
    public @Nullable ItemStack getCaughtItem(ItemStack capturingItem) {
        // Always the default mimic bucket, whatever item was used to catch it.
        return PeacelessItems.MIMIC_BUCKET.get().getDefaultInstance();
    }

    @Override
    public boolean animateBob() {
        return false;
    }

    @Override
    public boolean renderedInTooltip() {
        return renderedInTooltip;
    }

    @Override
    public void setRenderedInTooltip(boolean rendered) {
        this.renderedInTooltip = rendered;
    }

    @Override
    public SoundEvent getPickupSound(@Nullable ItemStack stack) {
        return PeacelessSoundEvents.BUCKET_FILL_MIMIC.get();
    }

    @Override
    public SoundEvent getReleaseSound() {
        return PeacelessSoundEvents.BUCKET_EMPTY_MIMIC.get();
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // The landing sound plays only for falls over one block; damage still goes through the
        // normal handling.
        if (fallDistance > 1.0F) this.playSound(PeacelessSoundEvents.MIMIC_LAND.get(), 1.0F, 1.0F);
        return super.causeFallDamage(fallDistance, multiplier, source);
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return PeacelessSoundEvents.MIMIC_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return PeacelessSoundEvents.MIMIC_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return PeacelessSoundEvents.MIMIC_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(PeacelessSoundEvents.MIMIC_STEP.get(), 0.15F, 1.0F);
    }

    /**
     * Runs while the mimic has a live target: it orbits the target at about four blocks, hops
     * along the orbit and spits stored items at it.
     */
    public static class MimicCircleAndHopGoal extends Goal {
        private final Mimic mimic;
        /**
         * Counts ticks of this goal and is never reset, so the 5-, 10- and 80-tick schedules carry
         * over between runs.
         */
        private int circleTime = 0;

        public MimicCircleAndHopGoal(Mimic mimic) {
            this.mimic = mimic;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = mimic.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void tick() {
            LivingEntity target = mimic.getTarget();
            if (target == null) return;

            circleTime++;
            Vec3 toTarget = target.position().subtract(mimic.position());
            // Horizontal distance only; height difference does not affect the shooting range.
            double dist = Math.sqrt(toTarget.x * toTarget.x + toTarget.z * toTarget.z);

            // Head for a point on a circle around the target, a quarter turn ahead in the current direction
            double angle = Math.atan2(toTarget.z, toTarget.x);
            double strafe = mimic.circleClockwise ? Math.PI / 2 : -Math.PI / 2;
            double desiredRadius = 4.0D;
            // Example: with the target due east of the mimic, angle is 0. The clockwise strafe
            // makes it π/2, so the orbit point is 4 blocks along +z from the target.
            double orbitX = target.getX() + Math.cos(angle + strafe) * desiredRadius;
            double orbitZ = target.getZ() + Math.sin(angle + strafe) * desiredRadius;

            // Normalized, then scaled to 0.65, so the hop push has the same horizontal length
            // however far the orbit point is.
            Vec3 move = new Vec3(orbitX - mimic.getX(), 0.0D, orbitZ - mimic.getZ()).normalize().scale(0.65D);

            // A jump animation starts on every tenth goal tick spent on the ground.
            if (mimic.onGround() && circleTime % 10 == 0) {
                mimic.animations.playOnce(JUMP, 25);
            }

            // The hop happens on tick 10 of the jump animation, and doHopToward's cooldown can
            // still reject it.
            if (mimic.animations.isPlaying(JUMP) && mimic.animations.getTick(JUMP) == 10) {
                if (mimic.level() instanceof ServerLevel serverLevel && mimic.onGround()) {
                    serverLevel.sendParticles(PeacelessParticleType.MIMIC_FLUID.get(), mimic.position().x, mimic.position().y + mimic.random.nextFloat() * 0.02, mimic.position().z, 1, 0.0, 0.00, 0.0, 0.0);
                }
                mimic.doHopToward(move);
            }

            mimic.getLookControl().setLookAt(target);

            // Within 12 blocks, a shot is tried every fifth tick with a 1-in-3 chance, which
            // averages one shot per 15 ticks.
            if (dist < 12.0D && circleTime % 5 == 0 && mimic.random.nextInt(3) == 0) {
                mimic.shootAt(target);
            }

            // The direction flips every 80 ticks, so at 20 ticks per second the orbit reverses
            // every four seconds.
            if (circleTime % 80 == 0) mimic.circleClockwise = !mimic.circleClockwise;
        }
    }
}
