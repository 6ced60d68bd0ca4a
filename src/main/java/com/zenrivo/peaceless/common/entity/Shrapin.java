/*
 * Defines a hostile mob that moves one block at a time on a grid, can be lured and steered by
 * players holding tagged items, and periodically fires volleys of scute projectiles. The
 * server-side tick runs an attack timeline keyed on the attack animation's tick: the attack starts
 * when the cooldown is zero and a target exists, the overlay flashes at ticks 20, 60 and 100, a
 * volley fires at 40, 80 and 120, and then the target is cleared and a 70-tick cooldown begins.
 * While the cooldown is zero, hurt shields hits from living attackers and makes the attacker the
 * target, which starts the next attack. Attack axis, overlay and cooldown live in synced entity
 * data, and axis and cooldown are also saved. Both movement goals extend one abstract step goal
 * that picks an adjacent walkable cell, steers GridMoveControl to its centre and snaps onto it on
 * arrival.
 */
package com.zenrivo.peaceless.common.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.common.entity.ai.control.GridMoveControl;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessBlocks;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;
import com.zenrivo.peaceless.registry.PeacelessTags;
import com.zenrivo.teallib.api.common.entity.animation.base.AnimatedMonster;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Shrapin extends AnimatedMonster {

    /**
     * Stored as the axis name string and turned back into an axis with byName, so an unknown name
     * reads back as null.
     */
    private static final EntityDataAccessor<String> DATA_ATTACK_AXIS = SynchedEntityData.defineId(Shrapin.class, EntityDataSerializers.STRING);
    /**
     * Set to 20 at the overlay ticks of the attack animation and counted down by one each tick in
     * tick.
     */
    private static final EntityDataAccessor<Float> DATA_ATTACK_OVERLAY = SynchedEntityData.defineId(Shrapin.class, EntityDataSerializers.FLOAT);
    /**
     * Remaining cooldown in ticks. Zero means the mob is ready: it can start an attack and hurt
     * shields hits from living sources.
     */
    private static final EntityDataAccessor<Integer> DATA_ATTACK_COOLDOWN = SynchedEntityData.defineId(Shrapin.class, EntityDataSerializers.INT);

    /**
     * Animation key passed to playOnce, isPlaying, isStopped and getTick to drive the attack
     * timeline.
     */
    public static final ResourceLocation ATTACK = Peaceless.id("attack");

    public Shrapin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Replaces the default move control. startAttack and the step goals call its stop so that
        // grid movement halts.
        this.moveControl = new GridMoveControl(this);
    }

    @Override
    protected void registerGoals() {
        // Tempt has priority 0 and wander has priority 1. Both goals claim MOVE and LOOK, so a
        // tempting player takes over from wandering.
        this.goalSelector.addGoal(0, new ShrapinTemptGoal(this, 1.0D, (stack) -> stack.is(PeacelessTags.SHRAPIN_FOLLOWS), 10.0D));
        this.goalSelector.addGoal(1, new ShrapinWanderGoal(this, 0.5D, 40));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Full knockback resistance, together with the empty push overrides, keeps the mob from
        // being shoved off its grid cell.
        return Mob.createMobAttributes()
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.ARMOR, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2F);
    }

    @Override
    protected @NotNull BodyRotationControl createBodyControl() {
        return new Shrapin.ShrapinBodyRotationControl(this);
    }

    /**
     * The empty clientTick skips the base class's per-tick body yaw adjustment. Yaw is instead set
     * directly in startAttack and faceWalkDirection.
     */
    static class ShrapinBodyRotationControl extends BodyRotationControl {
        public ShrapinBodyRotationControl(Mob mob) {
            super(mob);
        }

        public void clientTick() {
        }
    }

    @Override
    public void tick() {
        // The position is captured before super.tick so that the distance moved in this tick can
        // be measured afterwards.
        Vec3 previousPosition = this.position();
        super.tick();
        Vec3 move = this.position().subtract(previousPosition);

        if (this.getAttackOverlay() > 0) {
            this.setAttackOverlay(this.getAttackOverlay() - 1);
        }

        if (this.getAttackCooldown() > 0) {
            this.setAttackCooldown(this.getAttackCooldown() - 1);
        }

        // The check runs after the decrement, so it fires on the last tick before the cooldown
        // reaches zero. After the 70 set at animation tick 120, that is 69 ticks later.
        if (this.getAttackCooldown() == 1) {
            this.playSound(PeacelessSoundEvents.SHRAPIN_SHIELD.get(), 1.0F, 1.0F);
            this.spawnBlockParticles();
        }

        // Entities whose feet are in the box one block above the mob and that are on the ground
        // get this tick's movement as their velocity. Their own vertical speed is kept, since
        // multiply(0, 1, 0) zeroes x and z, so riders are carried along.
        if (move.lengthSqr() > 0.0D) {
            for (Entity entity : this.level().getEntities(this, this.getBoundingBox().move(0, 1, 0))) {
                if (entity.onGround()) {
                    entity.setDeltaMovement(move.add(entity.getDeltaMovement().multiply(0.0D, 1.0D, 0.0D)));
                }
            }
        }

        if (!this.level().isClientSide) {
            // A target is normally set by hurt, so an attack usually follows a hit taken while the
            // cooldown was zero.
            if (this.getAttackCooldown() == 0 && this.animations.isStopped(ATTACK) && this.getTarget() != null) {
                this.startAttack();
            }

            if (this.animations.isPlaying(ATTACK)) {
                int tick = this.animations.getTick(ATTACK);

                // On the 150-tick animation the sequence is: overlay at 20, shot at 40, overlay at
                // 60, shot at 80, overlay at 100, and the last shot at 120.
                if (tick == 20 || tick == 60 || tick == 100) this.setAttackOverlay(20.0F);
                if (tick == 40 || tick == 80 || tick == 120) this.shoot();
                // The cooldown starts at tick 120 while the animation plays on to 150. Because the
                // cooldown is then nonzero, hits in those last 30 ticks are no longer shielded.
                if (tick == 120) {
                    this.setTarget(null);
                    this.setAttackCooldown(70);
                    this.spawnBlockParticles();
                }
            }
        }
    }

    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        // During the attack, while the cooldown is still zero, any hit whose source entity is
        // living is refused outright with the shield sound.
        if (this.animations.isPlaying(ATTACK) && this.getAttackCooldown() == 0 && damageSource.getEntity() instanceof LivingEntity) {
            this.playSound(PeacelessSoundEvents.SHRAPIN_SHIELD.get(), 1.0F, 1.0F);
            return false;
        }
        // When the mob is ready and not attacking, a living attacker becomes the target and the
        // damage is zeroed, but the hit still goes through super.hurt. Sources with no living
        // entity skip both branches and deal full damage.
        if (this.isAlive() && damageSource.getEntity() instanceof LivingEntity livingEntity && this.getAttackCooldown() == 0) {
            this.setTarget(livingEntity);
            this.playSound(PeacelessSoundEvents.SHRAPIN_SHIELD.get(), 1.0F, 1.0F);
            amount = 0.0F;
        }

        boolean hurt = super.hurt(damageSource, amount);
        // Particles appear only when super.hurt reports that the hit counted.
        if (hurt) {
            this.spawnBlockParticles();
        }
        return hurt;
    }

    public void startAttack() {
        // The attack state is driven only on the server. The axis reaches clients through synced
        // data.
        if (this.level().isClientSide) return;
        this.getNavigation().stop();
        // Both navigation and grid movement are stopped so the mob stays in place for the whole
        // animation.
        if (this.moveControl instanceof GridMoveControl gridMoveControl) gridMoveControl.stop();
        // This random axis selects the pattern of the first volley, and shoot picks a new one
        // after each volley.
        this.setAttackAxis(Util.getRandom(Direction.Axis.values(), this.getRandom()));
        // Yaw snaps to the exact yaw of the mob's current facing direction, and head and body are
        // set to match.
        this.setYRot(this.getDirection().toYRot());
        this.setYHeadRot(this.getYRot());
        this.setYBodyRot(this.getYRot());
        this.playSound(PeacelessSoundEvents.SHRAPIN_ATTACK.get(), 2.5F, 1.0F);
        this.animations.playOnce(ATTACK, 150);
    }

    /**
     * Builds the direction list for the current axis: 24 flat vectors for X, 25 vectors rising at
     * the diagonals for Z, and 28 vectors in the two vertical planes for Y. It then spawns one
     * scute per vector.
     */
    public void shoot() {
        if (this.level().isClientSide) return;
        Direction.Axis axis = getAttackAxis();
        List<Vec3> directions = new ArrayList<>(8);
        switch (axis) {
            case X -> {
                directions.add(new Vec3(1, 0, 0));
                directions.add(new Vec3(-1, 0, 0));
                directions.add(new Vec3(0, 0, 1));
                directions.add(new Vec3(0, 0, -1));
                directions.add(new Vec3(1, 0, 1));
                directions.add(new Vec3(-1, 0, 1));
                directions.add(new Vec3(-1, 0, -1));
                directions.add(new Vec3(1, 0, -1));
                directions.add(new Vec3(1, 0, 0.5D));
                directions.add(new Vec3(1, 0, -0.5D));
                directions.add(new Vec3(-1, 0, 0.5D));
                directions.add(new Vec3(-1, 0, -0.5D));
                directions.add(new Vec3(0.5D, 0, 1));
                directions.add(new Vec3(0.5D, 0, -1));
                directions.add(new Vec3(-0.5D, 0, 1));
                directions.add(new Vec3(-0.5D, 0, -1));
                directions.add(new Vec3(1, 0, 0.25D));
                directions.add(new Vec3(1, 0, -0.25D));
                directions.add(new Vec3(-1, 0, 0.25D));
                directions.add(new Vec3(-1, 0, -0.25D));
                directions.add(new Vec3(0.25D, 0, 1));
                directions.add(new Vec3(0.25D, 0, -1));
                directions.add(new Vec3(-0.25D, 0, 1));
                directions.add(new Vec3(-0.25D, 0, -1));
            }
            case Z -> {
                directions.add(new Vec3(1, 0, 1));
                directions.add(new Vec3(-1, 0, 1));
                directions.add(new Vec3(1, 0, -1));
                directions.add(new Vec3(-1, 0, -1));
                directions.add(new Vec3(1, 0.5D, 1));
                directions.add(new Vec3(-1, 0.5D, 1));
                directions.add(new Vec3(1, 0.5D, -1));
                directions.add(new Vec3(-1, 0.5D, -1));
                directions.add(new Vec3(1, 1, 1));
                directions.add(new Vec3(-1, 1, 1));
                directions.add(new Vec3(1, 1, -1));
                directions.add(new Vec3(-1, 1, -1));
                directions.add(new Vec3(0.5D, 1, 0.5D));
                directions.add(new Vec3(-0.5D, 1, 0.5D));
                directions.add(new Vec3(0.5D, 1, -0.5D));
                directions.add(new Vec3(-0.5D, 1, -0.5D));
                directions.add(new Vec3(0, 1, 0));
                directions.add(new Vec3(1, 0.25D, 1));
                directions.add(new Vec3(-1, 0.25D, 1));
                directions.add(new Vec3(1, 0.25D, -1));
                directions.add(new Vec3(-1, 0.25D, -1));
                directions.add(new Vec3(0.25D, 1, 0.25D));
                directions.add(new Vec3(-0.25D, 1, 0.25D));
                directions.add(new Vec3(0.25D, 1, -0.25D));
                directions.add(new Vec3(-0.25D, 1, -0.25D));
            }
            // Straight up (0, 1, 0) appears four times in this list, so four scutes in this volley
            // share that path.
            case Y -> {
                directions.add(new Vec3(0, 1, 0));
                directions.add(new Vec3(0.5D, 1, 0));
                directions.add(new Vec3(1, 1, 0));
                directions.add(new Vec3(1, 0.5D, 0));
                directions.add(new Vec3(1, 0, 0));
                directions.add(new Vec3(0, 1, 0));
                directions.add(new Vec3(-0.5D, 1, 0));
                directions.add(new Vec3(-1, 1, 0));
                directions.add(new Vec3(-1, 0.5D, 0));
                directions.add(new Vec3(-1, 0, 0));
                directions.add(new Vec3(0, 1, 0));
                directions.add(new Vec3(0, 1, 0.5D));
                directions.add(new Vec3(0, 1, 1));
                directions.add(new Vec3(0, 0.5D, 1));
                directions.add(new Vec3(0, 0, 1));
                directions.add(new Vec3(0, 1, 0));
                directions.add(new Vec3(0, 1, -0.5D));
                directions.add(new Vec3(0, 1, -1));
                directions.add(new Vec3(0, 0.5D, -1));
                directions.add(new Vec3(0, 0, -1));
                directions.add(new Vec3(0.25D, 1, 0));
                directions.add(new Vec3(1, 0.25D, 0));
                directions.add(new Vec3(-0.25D, 1, 0));
                directions.add(new Vec3(-1, 0.25D, 0));
                directions.add(new Vec3(0, 1, 0.25D));
                directions.add(new Vec3(0, 0.25D, 1));
                directions.add(new Vec3(0, 1, -0.25D));
                directions.add(new Vec3(0, 0.25D, -1));
            }
        }

        // The vectors are not normalised, so speeds differ. For example, (1, 0, 0) × 1.5 travels
        // 1.5 blocks per tick, while (1, 0, 1) × 1.5 travels about 2.12.
        for (Vec3 direction : directions) {
            ShrapinScute shrapinScute = new ShrapinScute(this.level(), this);
            // Scutes spawn half a block above the mob's feet, at its horizontal centre.
            shrapinScute.setPos(this.getX(), this.getY() + 0.5D, this.getZ());
            shrapinScute.setDeltaMovement(direction.scale(1.5D));
            shrapinScute.setOwner(this);
            shrapinScute.setShouldDrop(false);
            this.level().addFreshEntity(shrapinScute);
        }

        // Rerolling here lets the three volleys of one attack use different patterns, though a
        // repeat is possible.
        this.setAttackAxis(Util.getRandom(Direction.Axis.values(), this.random));

    }

    /**
     * Only on the server: sends 50 scute-block particles to clients, spread 0.25 on each axis,
     * half a block above the feet.
     */
    public void spawnBlockParticles() {
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, PeacelessBlocks.SHRAPIN_SCUTE_BLOCK.get().defaultBlockState()), this.position().x, this.position().y + 0.5D, this.position().z, 50, 0.25D, 0.25D, 0.25D, 1.0D);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // X is the default, so getAttackAxis resolves to a valid axis before the first attack sets
        // one.
        builder.define(DATA_ATTACK_AXIS, Direction.Axis.X.getName());
        builder.define(DATA_ATTACK_OVERLAY, 0.0F);
        builder.define(DATA_ATTACK_COOLDOWN, 0);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // getAttackAxis returns null for an unrecognised name, so the tag is written only when the
        // axis resolves.
        if (this.getAttackAxis() != null) tag.putString("AttackAxis", this.getAttackAxis().getName());
        tag.putInt("AttackCooldown", this.getAttackCooldown());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing or unknown name leaves the current synced axis unchanged. A missing cooldown
        // reads as 0, which makes the mob ready.
        Direction.Axis axis = Direction.Axis.byName(tag.getString("AttackAxis"));
        if (axis != null) this.setAttackAxis(axis);
        this.setAttackCooldown(tag.getInt("AttackCooldown"));
    }

    public void setAttackCooldown(int cooldown) {
        this.entityData.set(DATA_ATTACK_COOLDOWN, cooldown);
    }

    public int getAttackCooldown() {
        return this.entityData.get(DATA_ATTACK_COOLDOWN);
    }
    public void setAttackOverlay(float overlay) {
        this.entityData.set(DATA_ATTACK_OVERLAY, overlay);
    }

    public float getAttackOverlay() {
        return this.entityData.get(DATA_ATTACK_OVERLAY);
    }

    public void setAttackAxis(Direction.Axis axis) {
        this.entityData.set(DATA_ATTACK_AXIS, axis.getName());
    }

    public Direction.Axis getAttackAxis() {
        return Direction.Axis.byName(this.entityData.get(DATA_ATTACK_AXIS));
    }

    /**
     * While alive, the mob acts as a collidable surface that other entities can stand on, which
     * works with the rider carrying in tick.
     */
    @Override
    public boolean canBeCollidedWith() {
        return this.isAlive();
    }

    /**
     * With these three empty overrides, the mob is never moved by other entities or by push
     * impulses, and it never pushes others.
     */
    @Override
    public void push(Entity entity) {}
    @Override
    public void push(double x, double y, double z) {}
    @Override
    protected void doPush(Entity entity) {}

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return PeacelessSoundEvents.SHRAPIN_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return PeacelessSoundEvents.SHRAPIN_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return PeacelessSoundEvents.SHRAPIN_DEATH.get();
    }

    /**
     * The next step sound is due only 0.075 further along moveDist, so step sounds are very
     * frequent and are kept quiet at volume 0.15.
     */
    @Override
    protected float nextStep() {
        return this.moveDist + 0.075F;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(PeacelessSoundEvents.SHRAPIN_STEP.get(), 0.15F, this.getVoicePitch());
    }

    @Override
    public boolean isPreventingPlayerRest(Player player) {
        return false;
    }

    /**
     * Spawning needs: not Peaceful, y below 40, enough darkness unless the spawn type ignores
     * light, and the standard mob checks.
     */
    public static boolean checkSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.getDifficulty() != Difficulty.PEACEFUL && pos.getY() < 40 && (MobSpawnType.ignoresLightRequirements(spawnType) || isDarkEnoughToSpawn(level, pos, random)) && checkMobSpawnRules(type, level, spawnType, pos, random);
    }

    /**
     * Takes single random grid steps when idle, and yields while the mob attacks, has a target or
     * is following a navigation path.
     */
    public static class ShrapinWanderGoal extends ShrapinGridStepGoal {
        private final int interval;

        public ShrapinWanderGoal(Shrapin mob, double speed, int interval) {
            super(mob, speed);
            this.interval = interval;
        }

        @Override
        protected boolean canStart() {
            if (this.mob.animations.isPlaying(ATTACK)) return false;
            if (this.mob.getTarget() != null) return false;
            if (this.mob.getNavigation().isInProgress()) return false;
            // Each check passes with a chance of 1 in interval. With the registered 40, that is 1
            // in 40.
            return this.mob.getRandom().nextInt(this.interval) == 0;
        }

        @Override
        protected boolean shouldKeepRunning() {
            return !this.mob.animations.isPlaying(ATTACK);
        }

        /**
         * Chooses uniformly among the walkable horizontal neighbours and records the direction for
         * facing. Returns null when boxed in, so canUse fails.
         */
        @Override
        protected BlockPos chooseTarget() {
            BlockPos center = this.mob.blockPosition();
            List<Direction> candidates = new ArrayList<>();
            for (Direction direction : Direction.values()) {
                // UP and DOWN are skipped, so steps stay on the current level.
                if (direction.getAxis() == Direction.Axis.Y) continue;
                if (this.isWalkable(center.relative(direction))) {
                    candidates.add(direction);
                }
            }
            if (candidates.isEmpty()) return null;
            Direction direction = Util.getRandom(candidates, this.mob.getRandom());
            this.walkDirection = direction;
            return center.relative(direction);
        }
    }

    /**
     * Follows the nearest living player within range who holds a tempting item. When that player
     * stands on the mob's shell, it steps the way the player looks.
     */
    public static class ShrapinTemptGoal extends ShrapinGridStepGoal {
        private final Predicate<ItemStack> temptItem;
        private final double followRange;
        /**
         * Chosen in canStart and cleared in stop. chooseTarget relies on it being non-null while
         * the goal runs.
         */
        private Player player;

        public ShrapinTemptGoal(Shrapin mob, double speed, Predicate<ItemStack> temptItem, double followRange) {
            super(mob, speed);
            this.temptItem = temptItem;
            this.followRange = followRange;
        }

        @Override
        protected boolean canStart() {
            if (this.mob.animations.isPlaying(ATTACK)) return false;
            this.player = this.findTemptingPlayer();
            return this.player != null;
        }

        @Override
        protected boolean shouldKeepRunning() {
            // The range is compared squared: a followRange of 10 allows a squared distance of up
            // to 100.
            return this.player != null && this.player.isAlive() && this.isTempting(this.player) && this.mob.distanceToSqr(this.player) <= this.followRange * this.followRange;
        }

        @Override
        protected BlockPos chooseTarget() {
            BlockPos center = this.mob.blockPosition();
            // A rider on top steers the mob. It tries the cell in the player's dominant look
            // direction first.
            if (this.isPlayerOnTop(this.player)) {
                Direction lookDir = this.directionFromLook(this.player);
                BlockPos preferred = center.relative(lookDir);
                if (this.isWalkable(preferred)) {
                    this.walkDirection = lookDir;
                    return preferred;
                }

                List<Direction> fallback = new ArrayList<>(4);
                fallback.add(Direction.NORTH);
                fallback.add(Direction.SOUTH);
                fallback.add(Direction.WEST);
                fallback.add(Direction.EAST);
                // Sorts in descending order of how well each direction matches the look vector.
                // For a look of (0.6, 0, -0.8), the order is north 0.8, east 0.6, west -0.6, south
                // -0.8.
                fallback.sort((a, b) -> Double.compare(this.directionScore(b, this.player), this.directionScore(a, this.player)));

                for (Direction dir : fallback) {
                    BlockPos pos = center.relative(dir);
                    if (this.isWalkable(pos)) {
                        this.walkDirection = dir;
                        return pos;
                    }
                }
                return null;
            }

            // Otherwise the mob takes the walkable neighbour closest to the player's block by
            // squared distance. Ties keep the earlier direction in N, S, W, E order, and if no
            // neighbour is walkable, null ends the goal.
            BlockPos best = null;
            double bestScore = Double.MAX_VALUE;
            Direction bestDir = null;

            for (Direction dir : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
                BlockPos pos = center.relative(dir);
                if (!this.isWalkable(pos)) continue;

                double score = pos.distSqr(this.player.blockPosition());
                if (score < bestScore) {
                    bestScore = score;
                    best = pos;
                    bestDir = dir;
                }
            }

            this.walkDirection = bestDir;
            return best;
        }

        @Override
        public void stop() {
            super.stop();
            this.player = null;
        }

        private Player findTemptingPlayer() {
            // Searches a box grown by followRange on each side, then keeps the closest living,
            // tempting player by squared distance.
            AABB box = this.mob.getBoundingBox().inflate(this.followRange);
            List<Player> players = this.mob.level().getEntitiesOfClass(Player.class, box);
            Player closest = null;
            double closestDist = Double.MAX_VALUE;
            for (Player player : players) {
                if (!player.isAlive()) continue;
                if (!this.isTempting(player)) continue;
                double dist = this.mob.distanceToSqr(player);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = player;
                }
            }
            return closest;
        }

        private boolean isTempting(Player player) {
            // An item in either hand counts.
            return this.temptItem.test(player.getMainHandItem()) || this.temptItem.test(player.getOffhandItem());
        }

        private boolean isPlayerOnTop(Player player) {
            double mobTop = this.mob.getBoundingBox().maxY;
            double playerBottom = player.getBoundingBox().minY;
            // The player counts as on top when their feet are within 0.35 of the mob's top and the
            // gap between them is at most the mob's height plus 0.1.
            return Math.abs(playerBottom - mobTop) <= 0.35D && this.mob.distanceTo(player) <= this.mob.getBbHeight() + 0.1F;
        }

        private double directionScore(Direction dir, Player player) {
            Vec3 look = player.getLookAngle();
            return switch (dir) {
                case NORTH -> -look.z;
                case SOUTH -> look.z;
                case WEST -> -look.x;
                case EAST -> look.x;
                default -> 0.0D;
            };
        }
    }

    /**
     * Subclasses supply the start and keep-running checks and chooseTarget, and chooseTarget must
     * also set walkDirection. This class handles steering, facing, arrival and snapping.
     */
    public abstract static class ShrapinGridStepGoal extends Goal {
        protected final Shrapin mob;
        protected final double speed;
        protected BlockPos target;
        protected Direction walkDirection;

        protected ShrapinGridStepGoal(Shrapin mob, double speed) {
            this.mob = mob;
            this.speed = speed;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        protected abstract BlockPos chooseTarget();

        protected boolean canStart() {
            return true;
        }

        protected boolean shouldKeepRunning() {
            return true;
        }

        protected Vec3 targetCenter() {
            // With no target, the mob's own position is returned so callers still get a usable
            // point.
            return this.target == null ? this.mob.position() : Vec3.atCenterOf(this.target);
        }

        protected boolean hasArrived() {
            if (this.target == null) return false;
            // Arrival means being within 0.5 blocks of the cell centre, because 0.5² = 0.25.
            // atCenterOf adds 0.5 to y, so with the feet at the cell's floor the vertical gap
            // alone already uses the full 0.25.
            return this.mob.distanceToSqr(this.targetCenter()) <= 0.25D;
        }

        protected void moveTowardTarget() {
            Vec3 center = this.targetCenter();
            this.mob.getMoveControl().setWantedPosition(center.x, center.y, center.z, this.speed);
        }

        protected void faceWalkDirection() {
            if (this.walkDirection == null) return;
            // Cardinal yaws in the game's convention: south 0, west 90, north 180, east -90.
            float targetYaw = switch (this.walkDirection) {
                case NORTH -> 180.0F;
                case SOUTH -> 0.0F;
                case WEST -> 90.0F;
                case EAST -> -90.0F;
                default -> this.mob.getYRot();
            };

            float currentYaw = this.mob.getYRot();
            // Each tick turns a quarter of the wrapped remaining angle. Turning from 0 towards 90
            // gives 22.5, then 39.375, and so on.
            float delta = Mth.wrapDegrees(targetYaw - currentYaw);
            float newYaw = currentYaw + delta * 0.25F;
            this.mob.setYRot(newYaw);
            this.mob.setYHeadRot(newYaw);
            this.mob.setYBodyRot(newYaw);
        }

        @Override
        public boolean canUse() {
            if (!this.canStart()) return false;
            // The target is chosen here, so a start check that fails or a neighbourhood with no
            // walkable cell keeps the goal from running.
            this.target = this.chooseTarget();
            return this.target != null;
        }

        @Override
        public boolean canContinueToUse() {
            if (this.target == null) return false;
            if (!this.shouldKeepRunning()) return false;
            // The goal ends on arrival, when the subclass condition fails, or when tick has
            // cleared the target.
            return !this.hasArrived();
        }

        @Override
        public void start() {
            // Leftover navigation or grid movement is cleared before the new step is steered.
            this.mob.getNavigation().stop();
            if (this.mob.getMoveControl() instanceof GridMoveControl grid) grid.stop();
            if (this.target != null) {
                this.moveTowardTarget();
            }
        }

        @Override
        public void tick() {
            if (this.target == null) return;
            if (this.hasArrived()) return;
            this.faceWalkDirection();
            this.moveTowardTarget();
            // If another Shrapin occupies the target block, the target is dropped. The goal then
            // ends at the next continue check, and stop does not snap.
            List<Shrapin> shrapins = this.mob.level().getEntitiesOfClass(Shrapin.class, new AABB(this.target));
            shrapins.removeIf(shrapin -> shrapin == this.mob);
            if (!shrapins.isEmpty()) this.target = null;
        }

        @Override
        public void stop() {
            boolean reached = this.target != null && this.hasArrived();
            if (reached) {
                // On arrival the mob is snapped onto the cell centre at floor height and its
                // velocity is zeroed, so it stays aligned to the grid.
                this.mob.setPos(this.target.getX() + 0.5D, this.target.getY(), this.target.getZ() + 0.5D);
                this.mob.setDeltaMovement(Vec3.ZERO);
            }

            this.target = null;
            this.walkDirection = null;
            this.mob.getNavigation().stop();
            if (this.mob.getMoveControl() instanceof GridMoveControl grid) grid.stop();
        }

        protected boolean isWalkable(BlockPos pos) {
            BlockState floor = this.mob.level().getBlockState(pos.below());
            BlockState body = this.mob.level().getBlockState(pos);
            BlockState head = this.mob.level().getBlockState(pos.above());
            // A cell is walkable when the top face of the floor below is sturdy and both the body
            // and head cells have no collision shape, giving two blocks of clearance.
            return floor.isFaceSturdy(this.mob.level(), pos.below(), Direction.UP) && body.getCollisionShape(this.mob.level(), pos).isEmpty() && head.getCollisionShape(this.mob.level(), pos.above()).isEmpty();
        }

        protected Direction directionFromLook(Player player) {
            Vec3 look = player.getLookAngle();
            double x = look.x;
            double z = look.z;
            // The dominant horizontal component of the look vector decides, and an exact tie goes
            // to the Z axis. A look of (0.3, 0, -0.9) gives NORTH.
            if (Math.abs(x) > Math.abs(z)) return x > 0.0D ? Direction.EAST : Direction.WEST;
            return z > 0.0D ? Direction.SOUTH : Direction.NORTH;
        }
    }


}
