/*
 * Thrown projectile that carries a copy of an item stack. Hitting a living entity deals 2 damage,
 * or 3 if the item is damageable, then gives the item to a player or drops it. Hitting anything
 * that is not an entity drops the item. Both paths broadcast event 3, which makes clients burst
 * item particles, and then remove the projectile.
 */
package com.zenrivo.peaceless.common.entity.projectile;

import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class MimicSpit extends ThrowableItemProjectile {

    public MimicSpit(EntityType<? extends MimicSpit> entityType, Level level) {
        super(entityType, level);
    }

    public MimicSpit(Level level, LivingEntity entity, ItemStack stack) {
        super(PeacelessEntityType.MIMIC_SPIT.get(), entity, level);
        // A copy is stored, so later changes to the thrower's stack do not alter what the
        // projectile carries or drops.
        this.setItem(stack.copy());
    }
    protected Item getDefaultItem() {
        // Air is the default item, so a spit created without setItem carries an empty stack and
        // shows no particles.
        return Items.AIR;
    }

    public void handleEntityEvent(byte id) {
        // Event 3 produces eight item particles at the projectile's position, but only when it
        // carries a non-empty item.
        if (id == 3 && !this.getItem().isEmpty()) {
            for(int i = 0; i < 8; ++i) {
                double xSpeed = this.random.nextGaussian() * 0.1F;
                double ySpeed = this.random.nextGaussian() * 0.1F;
                double zSpeed = this.random.nextGaussian() * 0.1F;
                this.level().addParticle(new ItemParticleOption(ParticleTypes.ITEM, this.getItem()), this.getX(), this.getY(), this.getZ(), xSpeed, ySpeed, zSpeed);
            }
        }
    }

    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        if (!this.level().isClientSide && entityHitResult.getEntity() instanceof LivingEntity livingEntity) {
            float damage = 2f;
            // Damageable items such as tools raise the damage from 2 to 3.
            if (!this.getItem().isEmpty() && this.getItem().isDamageableItem()) damage = 3f;

            DamageSource damageSource = this.damageSources().thrown(this, this.getOwner());
            livingEntity.hurt(damageSource, damage);

            // The item goes into a player's inventory when possible. For non-players, or when the
            // inventory cannot take it, the item drops at the projectile's location.
            if (!(livingEntity instanceof Player player) || !player.addItem(this.getItem())) this.spawnAtLocation(this.getItem());
            this.level().broadcastEntityEvent(this, (byte)3);
            this.discard();
        }
    }

    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // Entity hits are excluded here because the superclass routes them to onHitEntity. Without
        // this check, a hit on a living entity would drop the item a second time.
        if (!this.level().isClientSide && hitResult.getType() != HitResult.Type.ENTITY) {
            this.spawnAtLocation(this.getItem());
            this.level().broadcastEntityEvent(this, (byte)3);
            this.discard();
        }
    }

}
