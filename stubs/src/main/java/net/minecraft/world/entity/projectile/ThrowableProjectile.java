// Stand-in for Minecraft's ThrowableProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1F, shooter.getZ(), level);
        setOwner(shooter);
    }

    @Override public void tick() {
        super.tick();
        Vec3 v = getDeltaMovement(), from = position();
        HitResult hit = level().clip(new ClipContext(from, from.add(v), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 to = hit.getType() != HitResult.Type.MISS ? hit.getLocation() : from.add(v);
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(v).inflate(1.0))) {
            var at = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (canHitEntity(e) && at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                hit = new EntityHitResult(e);
            }
        }
        // A hit goes straight to onHit here, whereas Minecraft's tick first routes it through
        // projectile deflection.
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        v = getDeltaMovement();
        to = position().add(v);
        updateRotation();
        setDeltaMovement(v.scale(isInWater() ? 0.8 : 0.99));
        applyGravity();
        setPos(to);
    }

    @Override protected double getDefaultGravity() { return 0.03; }
}
