/*
 * Draws a flat translucent blob that grows from nothing toward a random size while slowly fading,
 * and removes it after its lifetime. The constructor fixes the target size and sprite, and tick
 * eases the drawn size toward that target and the alpha toward zero each tick. Render draws the
 * quad twice through the floor-particle base class. Provider builds one particle per spawn request
 * and ignores the requested speeds.
 */
package com.zenrivo.peaceless.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.teallib.api.client.particle.AbstractFloorParticle;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class MimicFluidParticle extends AbstractFloorParticle {
    /**
     * Target for quadSize, fixed at construction; quadSize starts at 0 and approaches it in tick.
     */
    private float size;

    public MimicFluidParticle(ClientLevel world, double x, double y, double z, SpriteSet sprites) {
        super(world, x, y, z);
        this.alpha = 1F;
        this.lifetime = 280;
        this.quadSize = 0;
        // Gives a target between 0.8 and 1.3.
        this.size = 0.8F + random.nextFloat() * 0.5F;
        // The random 0, 1 or 2 is passed as an age out of 2, so the chosen sprite is spread from
        // the first to the last frame of the set.
        this.setSprite(sprites.get(random.nextInt(3), 2));
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        // Closes 20% of the gap each tick: with size 1.0 the drawn size goes 0.2, 0.36, 0.488, and
        // so on.
        this.quadSize = Mth.lerp(0.2F, this.quadSize, this.size);
        // Alpha keeps 99% of its value each tick, so after 280 ticks it is still about 0.06 rather
        // than zero when the particle is removed.
        this.alpha = Mth.lerp(0.01F, this.alpha, 0F);
        // The post-increment compares the old age, so removal happens on the tick where age was
        // already 280.
        if (this.age++ >= this.lifetime) {
            this.remove();
        }
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
    /**
     * Emits the quad once with flip true and once with flip false, both with zero rotation.
     */
    public void render(@NotNull VertexConsumer consumer, @NotNull Camera camera, float delta) {
        this.renderRotatedParticle(consumer, camera, delta, true, 0);
        this.renderRotatedParticle(consumer, camera, delta, false, 0);
    }
    @Override
    protected void renderRotatedParticle(VertexConsumer vertexConsumer, Camera camera, float delta, boolean flip, float rotatingAmount) {
        super.renderRotatedParticle(vertexConsumer, camera, delta, flip, rotatingAmount);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public @NotNull Particle createParticle(@NotNull SimpleParticleType pType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new MimicFluidParticle(pLevel, pX, pY, pZ, this.sprites);
        }

    }
}
