/*
 * Defines a flying hostile mob that snatches entities as passengers, carries them upward and drops
 * them, and rests on shaded ground by day. On the server, the attack goal decides each tick
 * whether to ferry a nearby grabbable monster toward the current target, grab the target itself
 * when no such monster is around, or simply chase. tryGrab starts a carry and dropCarried ends it;
 * both reset the shared carryTicks, grabCooldown and carryingTarget fields that tick() and the
 * attack goal read. The synced TORPOR flag is set by the torpor goal on arrival and cleared by the
 * wake goal or by damage from a living attacker. While it is set, the move and look controls and
 * horizontal travel are frozen. The client side only eases the flight animation value between
 * ground and air.
 */
package com.zenrivo.peaceless.common.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;
import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantMonster;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Harpy extends AnimatedVariantMonster implements FlyingAnimal {

    /**
     * Mth.ceil rounds 1.4959966 up to 2, so isFlapping reports true on every even tickCount while
     * airborne.
     */
    public static final int TICKS_PER_FLAP = Mth.ceil(1.4959966F);
    /**
     * Synced so clients see the torpor state; it is also saved under the "Torpor" key and restored
     * on load.
     */
    private static final EntityDataAccessor<Boolean> TORPOR = SynchedEntityData.defineId(Harpy.class, EntityDataSerializers.BOOLEAN);
    /**
     * DROP is played once by dropCarried, and FLY is looped by tick() while airborne.
     */
    public static final ResourceLocation DROP = Peaceless.id("drop");
    public static final ResourceLocation FLY = Peaceless.id("fly");
    /**
     * Client-only blend from 0 on the ground to 1 in the air; flyAnim0 keeps the previous tick's
     * value alongside the current one.
     */
    public float flyAnim;
    public float flyAnim0;

    /**
     * Horizontal reach of the grab scan; its vertical reach is a separate 10 blocks.
     */
    private static final double HOSTILE_SCAN_RADIUS = 16.0;
    /**
     * Squared distance, so a grab needs the harpy within 2 blocks of the victim.
     */
    private static final double GRAB_RANGE_SQR = 4.0;

    /**
     * True when the carried entity is the current target rather than a monster being ferried
     * toward it. It selects the attack goal's drop rule and decides whether hurt riders or damage
     * force a drop.
     */
    private boolean carryingTarget;
    /**
     * Counts up only while something is carried; reset to 0 otherwise and on each grab or drop.
     */
    private int carryTicks;
    /**
     * Ticks left before tryGrab may succeed again; set to 20 on both grab and drop and counted
     * down by the server tick.
     */
    private int grabCooldown;

    /**
     * A carried target is dropped by the attack goal once carryTicks passes this, so after more
     * than 40 ticks of carrying.
     */
    private static final int DROP_AFTER_TICKS = 40;

    public Harpy(EntityType<? extends AnimatedVariantMonster> entityType, Level level) {
        super(entityType, level);

        // With hovering enabled, FlyingMoveControl keeps gravity off even with no wanted position,
        // so the harpy hangs in place; 20 is its maximum turn per tick.
        this.moveControl = new FlyingMoveControl(this, 20, true) {
            @Override
            public void tick() {
                // In torpor the normal steering is skipped and gravity is switched back on, so a
                // resting harpy sinks to the ground instead of hovering.
                if (Harpy.this.isInTorpor()) {
                    this.mob.setNoGravity(false);
                } else {
                    super.tick();
                }
            }
        };
        this.lookControl = new LookControl(this) {
            @Override
            public void tick() {
                // Torpor stops head turning entirely.
                if (!Harpy.this.isInTorpor()) super.tick();
            }
        };
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers take priority. The attack goal holds MOVE and LOOK whenever there is a
        // target and the harpy is awake.
        this.goalSelector.addGoal(0, new HarpyAttackGoal());
        this.goalSelector.addGoal(1, new HarpyWakeGoal());
        // Ranked below wander (6 vs 5), so torpor cannot interrupt a running wander goal; it can
        // only start while wander does not hold MOVE.
        this.goalSelector.addGoal(6, new HarpyTorporGoal());
        this.goalSelector.addGoal(5, new HarpyWanderGoal());
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true flag requires line of sight before a player is chosen.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Under FlyingMoveControl, FLYING_SPEED applies in the air and MOVEMENT_SPEED on the ground.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.STEP_HEIGHT, 1.0f)
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.FLYING_SPEED, 0.6F)
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.FOLLOW_RANGE, 48.0);
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide) {
            this.flyAnim0 = this.flyAnim;
            // Each tick closes 35% of the remaining gap to the goal value. Starting from 0 in the
            // air, the value runs 0.35, 0.58, 0.73 and so on.
            this.flyAnim = Mth.lerp(0.35F, this.flyAnim,this.onGround() ? 0.0F : 1.0F);
        } else {
            if (grabCooldown > 0) grabCooldown--;

            if (isCarrying()) {
                carryTicks++;

                // With no live target the attack goal stops steering. The rider is then released
                // once the carry has lasted more than 20 ticks.
                if ((getTarget() == null || !getTarget().isAlive()) && carryTicks > 20) {
                    dropCarried();
                }

                // A ferried monster is released as soon as it starts taking damage; a carried
                // target is kept even when hurt.
                if (getCarriedLiving() != null &&
                        getCarriedLiving().hurtTime > 0 &&
                        !carryingTarget) {
                    dropCarried();
                }
            } else {
                carryTicks = 0;
            }

            // The flap sound plays every 10 ticks while airborne, independent of TICKS_PER_FLAP.
            if (this.isFlying() && this.tickCount % 10 == 0) {
                this.playSound(PeacelessSoundEvents.HARPY_FLAP.get(), 0.35F, 1.2F);
            }

            // FLY is started only when it is not already playing, so the loop is not restarted
            // every tick; torpor keeps it off.
            if (!this.onGround() && this.animations.isStopped(FLY) && !this.isInTorpor()) {
                this.animations.playLoop(FLY);
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only applied damage whose causing entity is living has an effect: it drops a ferried
        // monster and wakes the harpy. Projectiles with a living owner also qualify.
        boolean hurt = super.hurt(source, amount);

        if (!level().isClientSide && hurt) {
            if (source.getEntity() instanceof LivingEntity) {
                if (this.isCarrying() && !carryingTarget) {
                    this.dropCarried();
                }

                if (this.isInTorpor()) {
                    this.setTorpor(false);
                }
            }
        }

        return hurt;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(TORPOR, false);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Torpor", this.isInTorpor());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing key reads as false, so older saves load awake.
        this.setTorpor(tag.getBoolean("Torpor"));
    }

    public void setTorpor(boolean torpor) {
        this.entityData.set(TORPOR, torpor);
    }

    public boolean isInTorpor() {
        return this.entityData.get(TORPOR);
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return Peaceless.id("ruffled");
    }

    @Override
    protected @NotNull PathNavigation createNavigation(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level) {
            @Override
            public boolean isStableDestination(BlockPos pos) {
                // A destination counts as stable only when the block beneath it is not air, so
                // paths end on top of something rather than in mid-air.
                return !level.getBlockState(pos.below()).isAir();
            }
        };
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(false);
        navigation.setCanPassDoors(false);
        return navigation;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public boolean isFlapping() {
        return this.isFlying() && this.tickCount % TICKS_PER_FLAP == 0;
    }

    @Override
    public boolean isFlying() {
        // Anything off the ground counts as flying, including falling while in torpor.
        return !this.onGround();
    }

    @Nullable
    private LivingEntity getCarriedLiving() {
        // Only the first passenger is checked; canAddPassenger limits the harpy to a single living
        // rider.
        Entity passenger = getFirstPassenger();
        return (passenger instanceof LivingEntity living) ? living : null;
    }


    private boolean isCarrying() {
        return getCarriedLiving() != null;
    }
    /**
     * Accepts monsters that are not RangedAttackMob, not harpies, not the current target, and
     * narrower than 1.5 times the harpy. For example, a harpy 1.0 wide can take mobs under 1.5
     * wide.
     */
    private boolean isGrabbableHostileMob(LivingEntity entity) {
        if (!(entity instanceof Mob mob)) return false;
        return mob instanceof Monster
                && !(mob instanceof RangedAttackMob)
                && !(mob instanceof Harpy)
                && (getTarget() == null || !mob.is(getTarget()))
                && mob.getBoundingBox().getXsize() < this.getBoundingBox().getXsize() * 1.5;
    }

    /**
     * Counts grabbable monsters that are not riding and have no target within 8 blocks (64
     * squared). The box reaches the radius horizontally and half of it vertically. Via
     * shouldGrabTarget, the radius is 18, so the box reaches 9 blocks up and down.
     */
    private int countNearbyHostiles(double radius) {
        return level().getEntitiesOfClass(
                Mob.class,
                getBoundingBox().inflate(radius, radius * 0.5, radius),
                mob -> mob.isAlive()
                        && mob != this
                        && !mob.isPassenger()
                        && isGrabbableHostileMob(mob)
                        && (mob.getTarget() == null || mob.distanceToSqr(mob.getTarget()) > 64.0)
        ).size();
    }

    @Nullable
    private LivingEntity findNearbyHostileToGrab() {
        // Returns the closest qualifying monster that is neither riding nor carrying and lies more
        // than 8 blocks from the current target. The box reaches 16 blocks out and 10 up and down,
        // so monsters already next to the target are left alone.
        return level().getEntitiesOfClass(Mob.class, this.getBoundingBox().inflate(HOSTILE_SCAN_RADIUS, 10.0, HOSTILE_SCAN_RADIUS),
                mob -> mob.isAlive()
                        && mob != this
                        && !mob.isPassenger()
                        && !mob.isVehicle()
                        && isGrabbableHostileMob(mob)
                        && (getTarget() == null || getTarget().distanceToSqr(mob) > 64.0 ))
                .stream().min(Comparator.comparingDouble(this::distanceToSqr)).orElse(null);
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Holds at most one passenger, and it must be living.
        return this.getPassengers().isEmpty() && passenger instanceof LivingEntity && super.canAddPassenger(passenger);
    }

    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // No rider steers, so movement stays with the harpy's own AI.
        return null;
    }

    @Override
    public void positionRider(@NotNull Entity passenger, @NotNull MoveFunction callback) {
        super.positionRider(passenger, callback);
        if (this.isPassengerOfSameVehicle(passenger)) {
            // Overrides the seat set by the super call so the rider hangs with its top at the
            // harpy's feet. For example, a 1.95-tall rider under a harpy at Y 70 is placed at Y
            // 68.05.
            callback.accept(passenger, this.getX(), this.getY() - passenger.getBbHeight(), this.getZ());
        }
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        // Dismounted entities appear directly under the harpy, 0.1 below its feet.
        return new Vec3(
                this.getX(),
                this.getY() - 0.1F,
                this.getZ()
        );
    }

    @Override
    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    public void travel(Vec3 travelVector) {
        // In torpor on the ground, horizontal velocity and input are zeroed while vertical
        // movement is kept. The resting harpy can neither slide nor walk, but it still falls and
        // lands.
        if (this.isInTorpor() && this.onGround()) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(0.0, 1.0, 0.0));
            travelVector = travelVector.multiply(0.0, 1.0, 0.0);
        }
        super.travel(travelVector);
    }

    private boolean shouldGrabTarget(LivingEntity entity) {
        // The target may be grabbed only when no grabbable monster is counted nearby, so the harpy
        // prefers dropping monsters onto its target.
        return countNearbyHostiles(HOSTILE_SCAN_RADIUS + 2.0) == 0;
    }

    @Nullable
    private BlockPos findShadedGroundPos(int radius) {
        BlockPos origin = this.blockPosition();
        BlockPos bestPos = null;
        double bestDist = Double.MAX_VALUE;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -4; dy <= 4; dy++) {
                    BlockPos pos = origin.offset(dx, dy, dz);

                    // A spot needs two free blocks for the body, a full solid block below, no view
                    // of the sky and no other entity inside.
                    if (!level().isEmptyBlock(pos)) continue;
                    if (!level().isEmptyBlock(pos.above())) continue;
                    if (!level().getBlockState(pos.below()).isSolidRender(level(), pos.below())) continue;
                    if (level().canSeeSky(pos)) continue;
                    if (!level().getEntities(this, new AABB(pos)).isEmpty()) continue;

                    // The cheap block checks run first, so a path is built only for surviving
                    // candidates. A spot is skipped if its path cannot reach it.
                    Path path = this.getNavigation().createPath(pos, 0);
                    if (path == null || !path.canReach()) continue;

                    // Squared distance from the harpy's block; the strict comparison keeps the
                    // first spot found on ties.
                    double dist = origin.distSqr(pos);
                    if (dist < bestDist) {
                        bestDist = dist;
                        bestPos = pos.immutable();
                    }
                }
            }
        }

        return bestPos;
    }

    private void tryGrab(LivingEntity victim, boolean carryingTarget) {
        // Returns early on the client, for null or self, and during the 20-tick cooldown.
        if (level().isClientSide || victim == null || victim == this || grabCooldown > 0) return;

        // The victim must stand on the ground, be alive and neither ride nor carry anything; the
        // harpy must carry nothing.
        if (!victim.onGround() || !victim.isAlive() || victim.isPassenger() || victim.isVehicle()) return;
        if (!this.getPassengers().isEmpty()) return;

        // Carry state is recorded only if riding actually starts.
        if (victim.startRiding(this, true)) {
            this.carryingTarget = carryingTarget;

            this.getNavigation().stop();
            // An upward push of 0.35 lifts the harpy off with its load.
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, 0.35, 0.0));
            this.carryTicks = 0;               // fresh timer
            this.grabCooldown = 20;            // 1s before re-grab

            this.playSound(PeacelessSoundEvents.HARPY_GRAB.get(), 1.5F, 1);

            // A grabbed mob target is made to target the harpy itself.
            if (carryingTarget && victim instanceof Mob mob) {
                mob.setTarget(this);
            }
        }
    }

    private void dropCarried() {
        LivingEntity carried = getCarriedLiving();

        if (carried == null) return;

        // Velocity is read before ejecting so the rider inherits it.
        Vec3 momentum = this.getDeltaMovement();
        this.ejectPassengers();
        this.animations.playOnce(DROP, 10);

        // Vertical speed is mirrored downward and is at least 0.15. Rising at 0.3 gives the rider
        // -0.3; hovering or sinking gives it -0.15.
        carried.setDeltaMovement(
                momentum.x,
                -Math.max(momentum.y, 0.15),
                momentum.z
        );

        // a dropped mob goes after the harpy's current target
        if (this.getTarget() != null && !getTarget().is(carried) && carried instanceof Mob mob) {
            mob.setTarget(this.getTarget());
        }

        this.playSound(PeacelessSoundEvents.HARPY_DROP.get());

        // Only ferried monsters get the DROPPED_BY_HARPY attachment. The resets come after this
        // line so carryingTarget still describes the carry that just ended.
        if (!carryingTarget) carried.setData(PeacelessAttachments.DROPPED_BY_HARPY, true);
        this.carryTicks = 0;
        this.grabCooldown = 20;
        this.carryingTarget = false;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return PeacelessSoundEvents.HARPY_AMBIENT.get();
    }

    @Override
    protected float nextStep() {
        // The next step sound is due after another half block of walking.
        return this.moveDist + 0.5F;
    }

    @Override
    public void playAmbientSound() {
        // Silent in torpor. Otherwise half the time it plays a breath with pitch between 1.2 and
        // 1.7, and the other half the regular ambient sound.
        if (!this.isInTorpor()) {
            if (this.random.nextBoolean()) {
                this.playSound(PeacelessSoundEvents.HARPY_BREATH.get(), 1, 1.2f + random.nextFloat() / 2);
            } else {
                this.makeSound(this.getAmbientSound());
            }

        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(PeacelessSoundEvents.HARPY_STEP.get(), 0.15f, 1.4f);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return PeacelessSoundEvents.HARPY_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return PeacelessSoundEvents.HARPY_DEATH.get();
    }

    class HarpyWanderGoal extends Goal {
        HarpyWanderGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Starts on about one in ten polls while navigation is idle and nothing rides the
            // harpy.
            return Harpy.this.navigation.isDone() && Harpy.this.random.nextInt(10) == 0 && !Harpy.this.isVehicle();
        }

        @Override
        public boolean canContinueToUse() {
            return Harpy.this.navigation.isInProgress() && !Harpy.this.isVehicle();
        }

        @Override
        public void start() {
            Vec3 vec3 = this.findPos();
            if (vec3 != null) {
                // Accuracy 1 lets the path end within a block of the chosen point.
                Harpy.this.navigation.moveTo(Harpy.this.navigation.createPath(BlockPos.containing(vec3), 1), 1.0);
            }
        }

        @Nullable
        private Vec3 findPos() {
            Vec3 view = Harpy.this.getViewVector(0.0F);
            // Tries a hover spot up to 8 blocks away around the view direction, then falls back to
            // an air or water position in the same direction.
            Vec3 hover = HoverRandomPos.getPos(Harpy.this, 8, 7, view.x, view.z, Mth.HALF_PI, 3, 1);
            return hover != null ? hover : AirAndWaterRandomPos.getPos(Harpy.this, 8, 4, -2, view.x, view.z, Mth.HALF_PI);
        }
    }

    class HarpyAttackGoal extends Goal {

        HarpyAttackGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return Harpy.this.getTarget() != null && !Harpy.this.isInTorpor();
        }

        @Override
        public boolean canContinueToUse() {
            return this.canUse();
        }

        @Override
        public void tick() {
            LivingEntity target = Harpy.this.getTarget();
            if (target == null || !target.isAlive()) return;

            LivingEntity carried = Harpy.this.getCarriedLiving();
            if (carried != null) {

                Harpy.this.getLookControl().setLookAt(target, 30.0F, 30.0F);

                // While carrying, the harpy aims for a point 6 blocks above the target.
                Vec3 above = new Vec3(target.getX(), target.getY() + 6.0, target.getZ());
                Harpy.this.getMoveControl().setWantedPosition(above.x, above.y, above.z, 1.0);

                // A carried target is dropped after DROP_AFTER_TICKS wherever the harpy happens to
                // be, since the height comes from the lift and the climb.
                if (Harpy.this.carryingTarget) {
                    if (Harpy.this.carryTicks > DROP_AFTER_TICKS) {
                        Harpy.this.dropCarried();
                    }
                } else {
                    Vec3 harpyPos = Harpy.this.position();
                    Vec3 dir = above.subtract(harpyPos).normalize();
                    // A ferried monster adds a small 0.035 push toward the point above the target
                    // on top of the move control.
                    Harpy.this.addDeltaMovement(dir.scale(0.035));

                    // Releases once the carry is older than 20 ticks and the harpy is within 6.25
                    // blocks of the target (6.25² = 39.0625). From 6 blocks above, that means
                    // roughly straight overhead.
                    if (Harpy.this.carryTicks > 20 && Harpy.this.distanceToSqr(target) < 39.0625) {
                        Harpy.this.dropCarried();
                    }
                }
                return;
            }

            // With nothing carried, ferrying a nearby monster comes first. The harpy approaches it
            // at speed 1.45 and tries the grab only within 2 blocks.
            LivingEntity hostile = Harpy.this.findNearbyHostileToGrab();
            if (hostile != null) {
                Harpy.this.getNavigation().moveTo(hostile.getX(), hostile.getY(), hostile.getZ(), 1.45);
                Harpy.this.getLookControl().setLookAt(hostile, 30.0F, 30.0F);

                if (Harpy.this.distanceToSqr(hostile) < GRAB_RANGE_SQR) {
                    Harpy.this.tryGrab(hostile, false);
                }
                return;
            }

            // Otherwise it grabs the target itself when no grabbable monster is counted nearby,
            // and failing that falls through to a plain chase.
            if (Harpy.this.shouldGrabTarget(target)) {
                Harpy.this.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), 1.0);
                Harpy.this.getLookControl().setLookAt(target, 30.0F, 30.0F);

                if (Harpy.this.distanceToSqr(target) < GRAB_RANGE_SQR) {
                    Harpy.this.tryGrab(target, true);
                }
                return;
            }

            Harpy.this.getNavigation().moveTo(target.getX(), target.getY(), target.getZ(), 1.0);
            Harpy.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }
    }

    class HarpyWakeGoal extends Goal {
        HarpyWakeGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Wakes at night, when off the ground, or when touching water or rain.
            return Harpy.this.isInTorpor()
                    && (!Harpy.this.level().isDay() || !Harpy.this.onGround() || Harpy.this.isInWaterOrRain());
        }

        @Override
        public void start() {
            Harpy.this.setTorpor(false);
            Harpy.this.getNavigation().stop();
        }
    }

    class HarpyTorporGoal extends Goal {
        @Nullable private BlockPos sleepPos;

        HarpyTorporGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Polled only by day while dry, awake, targetless, unmounted and not carrying. Each
            // successful poll searches for a fresh spot, which start() then uses.
            if (!Harpy.this.level().isDay() || Harpy.this.isInWater()) return false;
            if (Harpy.this.isInTorpor()) return false;
            if (Harpy.this.getTarget() != null) return false;
            if (Harpy.this.isVehicle() || Harpy.this.isPassenger()) return false;
            if (Harpy.this.isCarrying()) return false;

            sleepPos = Harpy.this.findShadedGroundPos(16);
            return sleepPos != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends once torpor is set on arrival, at night, when a target appears, when the spot
            // is cleared, or when something rides the harpy.
            return !Harpy.this.isInTorpor()
                    && Harpy.this.level().isDay()
                    && Harpy.this.getTarget() == null
                    && sleepPos != null
                    && !Harpy.this.isVehicle()
                    && !Harpy.this.isCarrying();
        }

        @Override
        public void start() {
            if (sleepPos == null) return;
            Harpy.this.getNavigation().moveTo(sleepPos.getX() + 0.5, sleepPos.getY(), sleepPos.getZ() + 0.5, 1.0);
        }

        @Override
        public void tick() {
            if (sleepPos == null) return;
            // Water abandons the spot; clearing sleepPos makes canContinueToUse end the goal.
            if (Harpy.this.isInWater()) {
                sleepPos = null;
                Harpy.this.getNavigation().stop();
                return;
            }

            Vec3 target = new Vec3(sleepPos.getX() + 0.5, sleepPos.getY(), sleepPos.getZ() + 0.5);
            Harpy.this.getLookControl().setLookAt(target);
            // The move is reissued every tick toward the block centre.
            Harpy.this.getNavigation().moveTo(target.x, target.y, target.z, 1);

            // Arrival means within 1.5 blocks of the block centre (2.25 squared) while standing on
            // the ground.
            boolean near = Harpy.this.distanceToSqr(target) < 1.5 * 1.5;
            // Reaching the spot sets torpor and calls stop() directly. The next canContinueToUse
            // then sees torpor and ends the goal.
            if (near && Harpy.this.onGround()) {
                Harpy.this.setTorpor(true);
                this.stop();
            }
        }

        /**
         * The goal selector calls stop() whenever this goal ends for any reason, not only on
         * arrival; only arrival sets torpor. Running it twice only repeats the same resets.
         */
        @Override
        public void stop() {
            sleepPos = null;
            Harpy.this.getNavigation().stop();
            // Zeroing velocity keeps the harpy from drifting once its path stops.
            Harpy.this.setDeltaMovement(Vec3.ZERO);
        }
    }

    public static boolean checkSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Spawning needs a non-peaceful world, some sky light at the position, and darkness unless
        // the spawn type ignores light. The generic mob spawn checks must also pass.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && level.getBrightness(LightLayer.SKY, pos) > 0
                && (MobSpawnType.ignoresLightRequirements(spawnType) || isDarkEnoughToSpawn(level, pos, random))
                && checkMobSpawnRules(type, level, spawnType, pos, random);
    }
}
