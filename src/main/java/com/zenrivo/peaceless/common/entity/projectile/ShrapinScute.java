/*
 * Thrown projectile that flies without gravity, sticks to the face of a full-collision block it
 * hits, and later breaks into particles and, when its drop flag is set, its item. The anchor
 * block, struck face and drop flag live in synced entity data so client and server agree. Any
 * change to the anchor refreshes the size, and the size event handler then swaps in a flattened
 * box for walls. Each tick can break the scute on a timer, when it slows in flight, or when its
 * anchor is lost. While stuck to a wall it launches grounded entities on top of it upward and
 * breaks.
 */
package com.zenrivo.peaceless.common.entity.projectile;

import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShrapinScute extends ThrowableItemProjectile {

    /**
     * Empty while flying; holds the block the scute is stuck to, and inGround() is only a presence
     * check on it.
     */
    private static final EntityDataAccessor<Optional<BlockPos>> DATA_ANCHOR_POS = SynchedEntityData.defineId(ShrapinScute.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);
    /**
     * Face of the anchor block that was struck; it decides the attach offset, the rotation, and
     * whether the flattened wall box is used.
     */
    private static final EntityDataAccessor<Direction> DATA_ANCHOR_FACE = SynchedEntityData.defineId(ShrapinScute.class, EntityDataSerializers.DIRECTION);
    /**
     * When false, drop() gives no item and the timed break in tick() comes sooner.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHOULD_DROP = SynchedEntityData.defineId(ShrapinScute.class, EntityDataSerializers.BOOLEAN);

    /**
     * Ticks lived, counted on each side and saved as Life so the break timers survive a reload.
     */
    private int life;

    public ShrapinScute(EntityType<? extends ShrapinScute> entityType, Level level) {
        super(entityType, level);
    }

    public ShrapinScute(Level level, LivingEntity shooter) {
        super(PeacelessEntityType.SHRAPIN_SCUTE.get(), shooter, level);
    }

    public ShrapinScute(Level level, double x, double y, double z) {
        super(PeacelessEntityType.SHRAPIN_SCUTE.get(), x, y, z, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
        super.defineSynchedData(builder);
        // Defaults describe a fresh scute that is flying and will drop its item when it breaks.
        builder.define(DATA_ANCHOR_POS, Optional.empty());
        builder.define(DATA_ANCHOR_FACE, Direction.NORTH);
        builder.define(DATA_SHOULD_DROP, true);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The anchor is stored as three ints only when present; on load, missing keys leave it
        // empty and the scute counts as flying.
        if (getAnchorPos().isPresent()) {
            tag.putInt("AnchorPosX", getAnchorPos().get().getX());
            tag.putInt("AnchorPosY", getAnchorPos().get().getY());
            tag.putInt("AnchorPosZ", getAnchorPos().get().getZ());
        }
        tag.putInt("Life", life);
        tag.putString("AnchorFace", getAnchorFace().getName());
        tag.putBoolean("ShouldDrop", shouldDrop());
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("AnchorPosX") && tag.contains("AnchorPosY") && tag.contains("AnchorPosZ"))
            setAnchorPos(Optional.of(new BlockPos(tag.getInt("AnchorPosX"), tag.getInt("AnchorPosY"), tag.getInt("AnchorPosZ"))));
        if (tag.contains("AnchorFace"))
            setAnchorFace(Direction.byName(tag.getString("AnchorFace")));
        this.life = tag.getInt("Life");
        this.setShouldDrop(tag.getBoolean("ShouldDrop"));
        // Dimensions are refreshed before repositioning because updateAttachedPosition reads the
        // bounding box height for floor and ceiling anchors.
        refreshDimensions();
        updateAttachedPosition();
    }

    public void setAnchorFace(Direction dir) {
        entityData.set(DATA_ANCHOR_FACE, dir);
    }

    public Direction getAnchorFace() {
        return entityData.get(DATA_ANCHOR_FACE);
    }

    public void setAnchorPos(Optional<BlockPos> blockPos) {
        entityData.set(DATA_ANCHOR_POS, blockPos);
    }

    public Optional<BlockPos> getAnchorPos() {
        return entityData.get(DATA_ANCHOR_POS);
    }

    public void setShouldDrop(boolean shouldDrop) {
        entityData.set(DATA_SHOULD_DROP, shouldDrop);
    }

    public boolean shouldDrop() {
        return entityData.get(DATA_SHOULD_DROP);
    }

    public boolean inGround() {
        return getAnchorPos().isPresent();
    }

    protected Item getDefaultItem() {
        return PeacelessItems.SHRAPIN_SCUTE.get();
    }

    @Override
    public void tick() {
        super.tick();

        this.life++;
        // Once due, the timed break has a 1 in 5 chance per tick: a flying scute after 80 ticks,
        // or, with shouldDrop false, a flying one after 20 and a stuck one after 120. A stuck
        // scute that keeps its drop never breaks by timer, only through the anchor checks below.
        // Otherwise a flying scute breaks as soon as its squared speed falls under 0.5, about 0.71
        // blocks per tick.
        if ((((!inGround() && this.life > 80) || (!shouldDrop() && ((this.life > 20 && !inGround()) || (this.life > 120 && inGround())))) && this.random.nextInt(5) == 0)) {
            this.drop();
        }

        else if (!inGround() && this.getDeltaMovement().lengthSqr() < 0.5)
            this.drop();

        // Anchor checks run only on the server, which is the only side that sets the anchor in
        // onHit.
        if (!level().isClientSide && inGround()) {
            BlockPos pos = getAnchorPos().get();
            // Breaks if the anchor block is now air, if lava fills the space in front of the
            // struck face, or if the attached box at the current position no longer overlaps any
            // block.
            if (level().isEmptyBlock(pos) || level().getFluidState(pos.relative(this.getAnchorFace())).is(FluidTags.LAVA) || level().noBlockCollision(this, this.getAttachedDimensions().makeBoundingBox(this.position())))
                this.drop();
            
            // The bounce applies only to wall anchors; floor and ceiling scutes skip it.
            if (getAnchorFace().getAxis() != Direction.Axis.Y) {

                // The first box is shrunk 0.2 on each horizontal side and grown 0.2 up and down,
                // so only entities almost directly on top of the scute count. The second box
                // reaches 2 blocks up and down and clears fall distance for anything landing near
                // it.
                List<Entity> entities = level().getEntities(this, getBoundingBox().inflate(-0.2, 0.2, -0.2));
                List<Entity> entitiesAbove = level().getEntities(this, getBoundingBox().inflate(0, 2, 0));

                entitiesAbove.forEach(Entity::resetFallDistance);
                // Entities standing on a wall-attached scute get launched upward, breaking the scute
                for (Entity entity : entities) {
                    if (entity instanceof ShrapinScute) continue;
                    // The isAlive check stops a later entity in the same list from bouncing off a
                    // scute the first one already discarded. Setting Y velocity to 1 keeps
                    // horizontal motion, and hurtMarked makes the server send the new velocity to
                    // the client.
                    if (entity.onGround() && entity.getY() > this.getY() && this.isAlive()) {
                        entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x, 1, entity.getDeltaMovement().z));
                        entity.hurtMarked = true;
                        entity.resetFallDistance();
                        if (level() instanceof ServerLevel serverLevel)
                            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, this.getDefaultItem().getDefaultInstance()), this.position().x, this.position().y + 0.5, this.position().z, 20, 0.25, 0.25, 0.25, 0.05F);
                        this.playSound(PeacelessSoundEvents.SHRAPIN_SCUTE_BOUNCE.get());
                        this.discard();
                    }
                }

            }
        }
    }

    /**
     * The item copy is dropped only when shouldDrop is set; particles, sound and removal happen
     * either way.
     */
    private void drop() {
        if (shouldDrop()) {
            ItemStack stack = getItem();
            ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
            level().addFreshEntity(item);
        }
        if (level() instanceof ServerLevel serverLevel)
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, this.getDefaultItem().getDefaultInstance()), this.position().x, this.position().y + 0.5, this.position().z, 20, 0.25, 0.25, 0.25, 0.05F);
        this.playSound(PeacelessSoundEvents.SHRAPIN_SCUTE_BREAK.get());
        this.discard();
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        // Anchor changes resize the entity, and the size event handler then applies
        // getAttachedDimensions while the scute is stuck.
        if (DATA_ANCHOR_FACE.equals(key) || DATA_ANCHOR_POS.equals(key)) {
            this.refreshDimensions();
        }
        super.onSyncedDataUpdated(key);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Any hit from a living attacker breaks the scute, even when super.hurt reports no damage.
        boolean hurt = super.hurt(source, amount);
        if (source.getEntity() instanceof LivingEntity)
            this.drop();
        return hurt;
    }

    private void updateAttachedPosition() {
        if (getAnchorPos().isEmpty()) return;
        BlockPos pos = getAnchorPos().get();
        Direction dir = getAnchorFace();
        // The attach point is 0.8 blocks from the anchor's center along the face normal. For the
        // east face of block (0,64,0) this gives (1.3,64.5,0.5) before the Y shift. On floors and
        // ceilings the box is then centered vertically on that point; on walls its top lines up
        // with the top of the anchor block.
        Vec3 attachPos = Vec3.atCenterOf(pos).add(dir.getStepX() * 0.8, dir.getStepY() * 0.8, dir.getStepZ() * 0.8);
        if (dir.getAxis() == Direction.Axis.Y)
            attachPos = attachPos.add(0, -getBbHeight() / 2.0F, 0);
        else
            attachPos = attachPos.add(0, 0.5 - this.getAttachedDimensions().height(), 0);
        setPos(attachPos);
        // Yaw faces out along the normal; pitch is -90 on floors, 90 on ceilings and 0 on walls.
        setYRot(dir.toYRot());
        setXRot(-dir.getStepY() * 90.0F);
    }

    /**
     * Walls keep the full width but only 20% of the type's height, so the box becomes a thin
     * strip.
     */
    public EntityDimensions getAttachedDimensions() {
        if (getAnchorFace().getAxis() == Direction.Axis.Y)
            return this.getType().getDimensions();
        return this.getType().getDimensions().scale(1.0F, 0.2F);
    }

    @Override
    protected void onHit(HitResult result) {
        // Entity hits deal 10 thrown damage credited to the owner, and the scute is removed only
        // if that damage lands.
        if (result instanceof EntityHitResult entityHitResult) {
            if (entityHitResult.getEntity().hurt(damageSources().thrown(this, getOwner()), 10F))
                this.discard();
        }
        if (result instanceof BlockHitResult hit && !level().isClientSide) {
            final BlockPos pos = hit.getBlockPos();
            final Direction dir = hit.getDirection();
            final BlockState state = this.level().getBlockState(pos);
            // Blocks without a full collision shape, such as slabs, are ignored and the scute does
            // not stick to them.
            if (!state.isCollisionShapeFullBlock(level(), pos)) return;
            this.playSound(PeacelessSoundEvents.SHRAPIN_SCUTE_STICK.get(), 1, 1.4F);

            this.setAnchorPos(Optional.of(pos));
            this.setAnchorFace(dir);

            // Gravity is turned off and velocity zeroed so the scute stays at the computed attach
            // point.
            this.setNoGravity(true);
            this.setDeltaMovement(Vec3.ZERO);
            this.updateAttachedPosition();
        }
    }

    @Nullable
    @Override
    public ItemStack getPickedResult(HitResult target) {
        return getDefaultItem().getDefaultInstance();
    }

    @Override
    public boolean shouldBeSaved() {
        return true;
    }

    @Override
    protected double getDefaultGravity() {
        return 0;
    }

    @Override
    public boolean canBeCollidedWith() {
        // Only a stuck scute blocks movement and can be targeted; the zero pick radius limits
        // targeting to its own box.
        return this.inGround();
    }

    @Override
    public boolean isPickable() {
        return this.inGround();
    }

    @Override
    public float getPickRadius() {
        return this.inGround() ? 0.0F : super.getPickRadius();
    }
}
