/*
 * A hostile mob whose size, health, damage, speed and voice pitch change with the light at its
 * position. On the server, each tick moves a synced transformation progress a little toward the
 * light-dependent value, but only when the resized bounding box would fit where the mob stands.
 * Each accepted step stores the progress, drives the transform animation, refreshes dimensions and
 * rescales attributes. Clients refresh their own dimensions when the synced value arrives, and the
 * value is saved to and loaded from NBT. Pathfinding tests destinations against the same
 * transformed box so the mob does not path into gaps it cannot fit.
 */
package com.zenrivo.peaceless.common.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.registry.PeacelessParticleType;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;
import com.zenrivo.teallib.api.common.entity.misc.base.AnimatedVariantMonster;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Shade extends AnimatedVariantMonster {

    /**
     * Holds the transformation progress, starting at 0. It is synced so that onSyncedDataUpdated
     * can resize the mob on clients too.
     */
    private static final EntityDataAccessor<Float> DATA_TRANSFORM = SynchedEntityData.defineId(Shade.class, EntityDataSerializers.FLOAT);
    public static final ResourceLocation IDLE = Peaceless.id("idle");
    public static final ResourceLocation ATTACK = Peaceless.id("attack");
    public static final ResourceLocation TRANSFORM = Peaceless.id("transform");

    public Shade(EntityType<? extends AnimatedVariantMonster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Melee has the highest movement priority. Targeting prefers whoever hurt the mob over the
     * nearest player.
     */
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These base values only hold until the first accepted transform step, because
        // updateScaledStats then overwrites max health, attack damage and movement speed.
        return Mob.createMobAttributes().add(Attributes.STEP_HEIGHT, 1.0D).add(Attributes.MAX_HEALTH, 20.0f).add(Attributes.ATTACK_DAMAGE, 2.0D).add(Attributes.MOVEMENT_SPEED, 0.2F);
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide) {
            // Only the server drives the transformation. Clients receive the result through synced
            // data.
            float target = getLightLevelDependentMagicValue();
            float current = getTransformationProgress();
            // Each tick closes 10% of the remaining gap. For example, from 0 toward 1 the progress
            // goes 0.1, 0.19, 0.271 and so on, approaching the target without reaching it.
            float newProgress = Mth.lerp(0.1f, current, target);

            // Steps of 0.001 or less are skipped, so attributes stop being rewritten once progress
            // has nearly converged. A step whose box would collide is withheld and retried on the
            // next tick.
            if (Math.abs(newProgress - current) > 0.001f && canTransformTo(newProgress)) {
                setTransformationProgress(newProgress);
                this.animations.setProgress(TRANSFORM, newProgress);
                this.refreshDimensions();
                updateScaledStats(newProgress);
            }
        }

        // Runs on both sides and restarts the idle loop whenever it has stopped, for example after
        // the one-shot attack animation.
        if (this.animations.isStopped(IDLE)) this.animations.playLoop(IDLE);
    }

    private boolean canTransformTo(float transformation) {
        // The box is built at the current position for the proposed progress, so a growing step is
        // refused while blocks or entities are in the way.
        return this.level().noCollision(this, getTransformedDimensions(transformation).makeBoundingBox(this.position()));
    }

    public @NotNull EntityDimensions getTransformedDimensions(float transformation) {
        return this.getType().getDimensions().scale(getTransformedWidth(transformation), getTransformedHeight(transformation));
    }

    /**
     * The height factor is 1 minus the progress, floored at 0.3. For example, progress 0.5 gives
     * 0.5 and progress 0.9 gives 0.3.
     */
    public float getTransformedHeight(float transformation) {
        return Math.max(0.3f, 1.0f-transformation);
    }

    /**
     * The width factor uses the same rule with a floor of 0.6, so progress 0.5 already reaches the
     * floor at 0.6.
     */
    public float getTransformedWidth(float transformation) {
        return Math.max(0.6f, 1.0f-transformation);
    }

    /**
     * Health and damage fall, and speed rises, with the square of the progress. At progress 0 the
     * values are 40 health, 10.5 damage and 0.225 speed. At 0.5 they are 21.25, 3.0 and 0.275. At
     * 1 they are 15, 0.5 and 0.425.
     */
    private void updateScaledStats(float transforming) {
        float inverse = 1f - transforming;

        AttributeInstance health = this.getAttribute(Attributes.MAX_HEALTH);
        if (health != null) {
            double newMaxHealth = 15.0 + (inverse * inverse * 25.0f);
            // The health fraction is read before the maximum changes so that current health stays
            // proportional. For example, 10 of 20 health becomes 20 of 40.
            float healthFraction = this.getHealth() / this.getMaxHealth();
            health.setBaseValue(newMaxHealth);
            this.setHealth((float) (newMaxHealth * healthFraction));
        }

        AttributeInstance attackDamage = this.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            attackDamage.setBaseValue(0.5 + (inverse * inverse * 10.0));
        }

        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.setBaseValue(0.225 + (transforming * transforming * 0.2));
        }
    }

    protected @NotNull PathNavigation createNavigation(@NotNull Level level) {
        return new GroundPathNavigation(this, level) {
            // A destination counts as stable only if the mob's current transformed box, centered
            // on that block, is free of collisions.
            public boolean isStableDestination(@NotNull BlockPos blockPos) {
                EntityDimensions dims = getTransformedDimensions(Shade.this.getTransformationProgress());
                AABB box = dims.makeBoundingBox(
                        blockPos.getX() + 0.5,
                        blockPos.getY(),
                        blockPos.getZ() + 0.5
                );

                return Shade.this.level().noCollision(Shade.this, box);
            }

            @Override
            protected boolean hasValidPathType(@NotNull PathType type) {
                // Fences, trapdoors and lava are rejected on top of whatever ground navigation
                // already rejects.
                if (super.hasValidPathType(type)) {
                    return type != PathType.FENCE &&
                            type != PathType.TRAPDOOR &&
                            type != PathType.LAVA;
                }
                return false;
            }
        };
    }

    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> entityDataAccessor) {
        super.onSyncedDataUpdated(entityDataAccessor);
        if (DATA_TRANSFORM.equals(entityDataAccessor)) {
            this.refreshDimensions();
        }
    }

    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_TRANSFORM, 0f);
    }

    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("TransformationProgress", this.getTransformationProgress());
    }

    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A tag without this key reads as 0. Attributes are not rescaled here; that happens on the
        // next accepted tick step.
        this.setTransformationProgress(compound.getFloat("TransformationProgress"));
    }

    public void setTransformationProgress(float transformationProgress) {
        this.entityData.set(DATA_TRANSFORM, transformationProgress);
    }

    public float getTransformationProgress() {
        return this.entityData.get(DATA_TRANSFORM);
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return Peaceless.id("blot");
    }

    @Override
    protected float nextStep() {
        // A step sound is due after every further 0.6 of movement distance.
        return this.moveDist + 0.6f;
    }

    @Override
    public boolean doHurtTarget(@NotNull Entity target) {
        this.animations.playOnce(ATTACK, 10);
        this.makeSound(PeacelessSoundEvents.SHADE_ATTACK.get());

        if (target instanceof LivingEntity livingTarget) {
            // Blindness is applied only while progress is below 0.5. It lasts 40 ticks at
            // amplifier 0, with no ambient flag and no particles, and is added before the normal
            // melee damage is dealt.
            if (this.getTransformationProgress() < 0.5f) {
                livingTarget.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false));
            }
        }

        return super.doHurtTarget(target);
    }

    protected @Nullable SoundEvent getAmbientSound() {
        return PeacelessSoundEvents.SHADE_AMBIENT.get();
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return PeacelessSoundEvents.SHADE_HURT.get();
    }

    protected SoundEvent getDeathSound() {
        return PeacelessSoundEvents.SHADE_DEATH.get();
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(PeacelessSoundEvents.SHADE_STEP.get(), 0.5f, getVoicePitch());
    }

    @Override
    public float getVoicePitch() {
        // Pitch rises linearly from 0.75 at progress 0 to 2.25 at progress 1. Step sounds use the
        // same pitch.
        return this.getTransformationProgress() * 1.5f + 0.75f;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Entity event 60 is replaced with black poof particles. Every other id falls through to
        // the default handling.
        if (id == 60) makePoofParticles();
        else super.handleEntityEvent(id);
    }

    private void makePoofParticles() {
        // Spawns 20 particles at random points within the bounding box, each with small Gaussian
        // velocities.
        for(int i = 0; i < 20; ++i) {
            double xSpeed = this.random.nextGaussian() * 0.02D;
            double ySpeed = this.random.nextGaussian() * 0.02D;
            double zSpeed = this.random.nextGaussian() * 0.02D;
            this.level().addParticle(PeacelessParticleType.BLACK_POOF.get(), this.getRandomX(1.0D), this.getRandomY(), this.getRandomZ(1.0D), xSpeed, ySpeed, zSpeed);
        }

    }

    public static boolean checkSpawnRules(EntityType<? extends Monster> entityType, ServerLevelAccessor level, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource) {
        // Spawning fails on Peaceful. Below y 0 the height check always passes, while at or above
        // it only 1 in 10 attempts pass. The darkness check is skipped for spawn types that ignore
        // light, and the standard mob spawn rules must still pass.
        return level.getDifficulty() != Difficulty.PEACEFUL && (blockPos.getY() < 0 || randomSource.nextInt(10) == 0) && (MobSpawnType.ignoresLightRequirements(mobSpawnType) || Monster.isDarkEnoughToSpawn(level, blockPos, randomSource)) && Monster.checkMobSpawnRules(entityType, level, mobSpawnType, blockPos, randomSource);
    }

}
