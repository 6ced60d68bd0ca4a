// Stand-in for Minecraft's SingleQuadParticle: a camera-facing quad.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.joml.*;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    public float getQuadSize(float partialTick) { return quadSize; }
    protected abstract float getU0();
    protected abstract float getU1();
    protected abstract float getV0();
    protected abstract float getV1();

    @Override public void render(VertexConsumer buffer, Camera camera, float partialTick) {
        Vec3 cam = camera.getPosition();
        renderRotatedQuad(buffer, camera.rotation(), (float) (xo + (x - xo) * partialTick - cam.x()),
            (float) (yo + (y - yo) * partialTick - cam.y()), (float) (zo + (z - zo) * partialTick - cam.z()), partialTick);
    }

    protected void renderRotatedQuad(VertexConsumer buffer, Quaternionf q, float x, float y, float z, float partialTick) {
        float size = getQuadSize(partialTick);
        int light = getLightColor(partialTick);
        float[][] corners = {{1, -1, getU1(), getV1()}, {1, 1, getU1(), getV0()}, {-1, 1, getU0(), getV0()}, {-1, -1, getU0(), getV1()}};
        for (float[] c : corners) {
            Vector3f v = new Vector3f(c[0], c[1], 0.0F).rotate(q).mul(size).add(x, y, z);
            buffer.addVertex(v.x, v.y, v.z).setUv(c[2], c[3]).setColor(rCol, gCol, bCol, alpha).setLight(light);
        }
    }
}
