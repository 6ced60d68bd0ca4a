// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private float health, lastHurt, speed;
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public int hurtTime, deathTime;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, yya, zza, walkPosition, walkSpeed;
    protected boolean jumping;
    private boolean dead;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER).add(Attributes.JUMP_STRENGTH); }
    /**
     * Health is a plain field here, not synched entity data as in Minecraft.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public boolean hasInfiniteMaterials() { return false; }
    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public boolean isPushable() { return isAlive() && !isSpectator(); }
    protected void doPush(Entity entity) { entity.push(this); }
    @Override protected double getDefaultGravity() { return getAttributeValue(Attributes.GRAVITY); }
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    @Override public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }

    @Override public void setOldPosAndRot() {
        super.setOldPosAndRot();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offHand; }
    /**
     * Does nothing here; Minecraft starts the arm-swing animation and tells tracking clients.
     */
    public void swing(InteractionHand hand) {}
    public void swing(InteractionHand hand, boolean updateSelf) {}

    /**
     * Always replaces and returns true; Minecraft first checks the entity can take the effect,
     * merges it with one already active, and posts events.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    @Override public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || level().isClientSide() || isDeadOrDying()) return false;
        float dealt = amount;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            dealt -= lastHurt;
        } else {
            invulnerableTime = 20;
            hurtTime = 10;
        }
        lastHurt = amount;
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        // Armor counts as in Minecraft with zero toughness; toughness, enchantments and resistance
        // are ignored.
        setHealth(health - dealt * (1.0F - Mth.clamp(armor - dealt / 2.0F, armor * 0.2F, 20.0F) / 25.0F));
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        hurtMarked = true;
        makeSound(isDeadOrDying() ? getDeathSound() : getHurtSound(source));
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        // Only custom death loot here; Minecraft also drops loot-table items and experience and
        // posts a death event.
        if (!dead && level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
        dead = true;
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    @Override public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, multiplier));
        int damage = event.isCanceled() ? 0 : Mth.ceil((event.getDistance() - getAttributeValue(Attributes.SAFE_FALL_DISTANCE)) * event.getDamageMultiplier() * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));
        return damage > 0 && hurt(source, damage);
    }

    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    public void makeSound(@Nullable SoundEvent sound) { if (sound != null) playSound(sound, 1.0F, getVoicePitch()); }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }
    /**
     * Skips the same-level and 128-block distance checks that Minecraft applies before the ray
     * clip.
     */
    public boolean hasLineOfSight(Entity entity) { return level().clip(new ClipContext(getEyePosition(), entity.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setZza(float zza) { this.zza = zza; }
    public void setYya(float yya) { this.yya = yya; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    protected void serverAiStep() {}

    @Override public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (isDeadOrDying()) {
            yya = zza = 0.0F;
            jumping = false;
        } else if (!level().isClientSide()) serverAiStep();
        Vec3 motion = getDeltaMovement();
        if (jumping && onGround()) {
            setDeltaMovement(motion.x, Math.max(getAttributeValue(Attributes.JUMP_STRENGTH), motion.y), motion.z);
            hasImpulse = true;
        }
        zza *= 0.98F;
        Vec3 from = position();
        if (!isPassenger()) travel(new Vec3(0.0, yya, zza));
        walkSpeed += (Math.min((float) Math.sqrt(position().subtract(from).horizontalDistanceSqr()) * 4.0F, 1.0F) - walkSpeed) * 0.4F;
        walkPosition += walkSpeed;
        if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    public void travel(Vec3 input) {
        // Ground friction is fixed at the ordinary-block value; Minecraft uses the slipperiness of
        // the block underfoot and handles fluids separately.
        float friction = onGround() ? 0.546F : 0.91F, amount = onGround() ? speed : 0.02F, sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD), cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        Vec3 v = (input.lengthSqr() > 1.0 ? input.normalize() : input).scale(amount);
        addDeltaMovement(new Vec3(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
        move(MoverType.SELF, getDeltaMovement());
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x * friction, (motion.y - getGravity()) * 0.98F, motion.z * friction);
    }

    /**
     * Saves only health and attribute base values; active effects and other living state are not
     * written.
     */
    @Override public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        tag.put("attributes", attributes.save());
    }

    @Override public void readAdditionalSaveData(CompoundTag tag) {
        attributes.load(tag.getCompound("attributes"));
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }

    @Override public void stopRiding() {
        Entity vehicle = getVehicle();
        super.stopRiding();
        if (vehicle != null && !isRemoved() && !level().isClientSide()) setPos(vehicle.getDismountLocationForPassenger(this));
    }
}
