// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final String[] KEYS = {"PosX", "PosY", "PosZ", "MotionX", "MotionY", "MotionZ", "YRot", "XRot", "FallDistance"};
    private static int ids;
    private final EntityType<?> type;
    private Level level;
    private final int id = ++ids;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount, invulnerableTime;
    public float yRotO, fallDistance, moveDist;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot, nextStep = 1.0F;
    private AABB bb;
    private EntityDimensions dimensions;
    protected boolean onGround;
    public boolean hurtMarked, hasImpulse;
    private boolean wasTouchingWater, noGravity;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public RandomSource getRandom() { return random; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
    /**
     * Builds a new DamageSources on each call, where Minecraft returns the level's shared one.
     */
    public DamageSources damageSources() { return new DamageSources(); }
    public Component getName() { return Component.translatable(type.getDescriptionId()); }
    public void tick() { baseTick(); }

    public void baseTick() {
        setOldPosAndRot();
        tickCount++;
        if (invulnerableTime > 0) invulnerableTime--;
        wasTouchingWater = level.containsFluid(bb.deflate(0.001), FluidTags.WATER);
    }

    /**
     * Only yRotO is recorded, while Minecraft also stores the old position and old xRot here.
     */
    public void setOldPosAndRot() { yRotO = yRot; }

    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        onGround = false;
        resetFallDistance();
        tick();
        if (vehicle != null) vehicle.positionRider(this);
    }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getRandomX(double scale) { return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public int getBlockX() { return Mth.floor(position.x); }
    public int getBlockZ() { return Mth.floor(position.z); }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public double getEyeY() { return position.y + dimensions.eyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = dimensions.makeBoundingBox(position);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        setOldPosAndRot();
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 motion) { deltaMovement = deltaMovement.add(motion); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYHeadRot() { return 0.0F; }
    public void setYHeadRot(float yHeadRot) {}
    public void setYBodyRot(float yBodyRot) {}
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(xRot, yRot); }
    public Vec3 getLookAngle() { return getViewVector(1.0F); }
    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }

    public void refreshDimensions() {
        dimensions = NeoForge.EVENT_BUS.post(new EntityEvent.Size(this, dimensions, type.getDimensions())).getNewSize();
        bb = dimensions.makeBoundingBox(position);
    }

    public boolean onGround() { return onGround; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    protected double getDefaultGravity() { return 0.0; }
    public final double getGravity() { return noGravity ? 0.0 : getDefaultGravity(); }
    protected void applyGravity() { deltaMovement = deltaMovement.add(0.0, -getGravity(), 0.0); }

    /**
     * Collides along y, then x, then z, with no stepping up onto blocks, unlike Minecraft, which
     * takes the larger horizontal axis first and can step up.
     */
    public void move(MoverType type, Vec3 movement) {
        AABB box = bb;
        List<AABB> shapes = level.getCollisions(this, box.expandTowards(movement));
        double[] m = {movement.x, movement.y, movement.z};
        for (int a : new int[] {1, 0, 2}) {
            for (AABB s : shapes) m[a] = collide(a, s, box, m[a]);
            box = box.move(a == 0 ? m[0] : 0, a == 1 ? m[1] : 0, 0);
        }
        double dx = m[0], dy = m[1], dz = m[2];
        onGround = dy != movement.y && movement.y < 0.0;
        setPos(getX() + dx, getY() + dy, getZ() + dz);
        BlockPos on = BlockPos.containing(getX(), getY() - 0.2, getZ());
        BlockState state = level.getBlockState(on);
        checkFallDamage(dy, onGround, state, on);
        setDeltaMovement(dx != movement.x ? 0.0 : deltaMovement.x, dy != movement.y ? 0.0 : deltaMovement.y, dz != movement.z ? 0.0 : deltaMovement.z);
        moveDist += (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.6F;
        if (onGround && moveDist > nextStep && !state.isAir()) {
            nextStep = nextStep();
            playStepSound(on, state);
        }
    }

    private static double collide(int a, AABB s, AABB b, double d) {
        double[] sl = {s.minX, s.minY, s.minZ}, sh = {s.maxX, s.maxY, s.maxZ}, bl = {b.minX, b.minY, b.minZ}, bh = {b.maxX, b.maxY, b.maxZ};
        for (int i = 0; i < 3; i++) if (i != a && (sh[i] <= bl[i] || sl[i] >= bh[i])) return d;
        return d > 0 && sl[a] >= bh[a] - 1.0E-7 ? Math.min(d, sl[a] - bh[a]) : d < 0 && sh[a] <= bl[a] + 1.0E-7 ? Math.max(d, sh[a] - bl[a]) : d;
    }

    protected float nextStep() { return (int) moveDist + 1; }
    protected void playStepSound(BlockPos pos, BlockState state) {}

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0F) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            resetFallDistance();
        } else if (y < 0.0) fallDistance -= (float) y;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    public void resetFallDistance() { fallDistance = 0.0F; }
    public float getLightLevelDependentMagicValue() { return level.getLightLevelDependentMagicValue(BlockPos.containing(getX(), getEyeY(), getZ())); }
    protected boolean isFlapping() { return false; }
    public boolean isInWater() { return wasTouchingWater; }
    public boolean isInWaterOrRain() { return wasTouchingWater || level.isRainingAt(blockPosition()); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }

    public void remove(RemovalReason reason) {
        removalReason = reason;
        ejectPassengers();
        stopRiding();
    }

    public void discard() { remove(RemovalReason.DISCARDED); }
    public boolean is(Entity entity) { return this == entity; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public float getPickRadius() { return 0.0F; }
    public boolean canBeCollidedWith() { return false; }
    public boolean isPushable() { return false; }
    public void push(Entity entity) {}

    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
        hasImpulse = true;
    }

    /**
     * Unlike Minecraft, a vehicle carrying exactly one player is still saved.
     */
    public boolean shouldBeSaved() { return !isRemoved() && vehicle == null; }
    public double distanceTo(Entity entity) { return Math.sqrt(distanceToSqr(entity)); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.position); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public void handleEntityEvent(byte id) {}
    public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }
    /**
     * Passes a null sound source and plays even for silent entities, where Minecraft uses the
     * entity's sound source and skips silent ones.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, getX(), getY(), getZ(), sound, null, volume, pitch); }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Nullable public ItemStack getPickedResult(HitResult target) { return null; }

    /**
     * Sets no pickup delay on the item, unlike Minecraft, which gives it the default pickup delay.
     */
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Ignores force and posts no mount event, unlike Minecraft.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this || this.vehicle != null || !vehicle.canAddPassenger(this)) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    @Nullable public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    @Nullable public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    /**
     * Only checks whether entity rides this one directly, unlike Minecraft, which compares both
     * entities' root vehicles.
     */
    public boolean isPassengerOfSameVehicle(Entity entity) { return hasPassenger(entity); }
    @Nullable public LivingEntity getControllingPassenger() { return null; }
    public boolean shouldRiderSit() { return true; }
    public void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }

    protected void positionRider(Entity passenger, MoveFunction callback) {
        if (hasPassenger(passenger)) callback.accept(passenger, getX(), getY() + getBbHeight(), getZ());
    }

    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(getX(), bb.maxY, getZ()); }

    /**
     * Writes flat double keys instead of Minecraft's Pos, Motion and Rotation lists, so the saved
     * tag does not match the game's format.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        double[] v = {getX(), getY(), getZ(), deltaMovement.x, deltaMovement.y, deltaMovement.z, yRot, xRot, fallDistance};
        for (int i = 0; i < v.length; i++) tag.putDouble(KEYS[i], v[i]);
        tag.putBoolean("NoGravity", noGravity);
        saveAttachments(tag);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        double[] v = Arrays.stream(KEYS).mapToDouble(tag::getDouble).toArray();
        moveTo(v[0], v[1], v[2], (float) v[6], (float) v[7]);
        setDeltaMovement(v[3], v[4], v[5]);
        fallDistance = (float) v[8];
        noGravity = tag.getBoolean("NoGravity");
        loadAttachments(tag);
        readAdditionalSaveData(tag);
    }

    @FunctionalInterface public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
