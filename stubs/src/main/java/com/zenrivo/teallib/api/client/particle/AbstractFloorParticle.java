// Working replacement for the maker's library.
package com.zenrivo.teallib.api.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;

import org.joml.Quaternionf;

public abstract class AbstractFloorParticle extends TextureSheetParticle {
    protected AbstractFloorParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected void renderRotatedParticle(VertexConsumer buffer, Camera camera, float partialTick, boolean flip, float rotation) {
        renderRotatedQuad(buffer, camera, new Quaternionf().rotationX((flip ? 1 : -1) * (float) Math.PI / 2.0F).rotateZ(rotation), partialTick);
    }
}
