// Working replacement for the maker's library.
package com.zenrivo.teallib.api.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public abstract class AbstractFloorParticle extends TextureSheetParticle {
    protected AbstractFloorParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected void renderRotatedParticle(VertexConsumer buffer, Camera camera, float partialTick, boolean flip, float rotation) {
        Vec3 cam = camera.getPosition();
        Quaternionf q = new Quaternionf().rotationX((flip ? 1 : -1) * (float) Math.PI / 2.0F).rotateZ(rotation);
        renderRotatedQuad(buffer, q, (float) (xo + (x - xo) * partialTick - cam.x()),
            (float) (yo + (y - yo) * partialTick - cam.y()), (float) (zo + (z - zo) * partialTick - cam.z()), partialTick);
    }
}
