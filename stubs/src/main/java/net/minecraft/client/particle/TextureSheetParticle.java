// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.phys.Vec3;

import org.joml.*;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }
    public void setSpriteFromAge(SpriteSet sprites) { if (!removed) setSprite(sprites.get(age, lifetime)); }
    @Override public void render(VertexConsumer buffer, Camera camera, float partialTick) { renderRotatedQuad(buffer, camera, camera.rotation(), partialTick); }

    protected void renderRotatedQuad(VertexConsumer buffer, Camera camera, Quaternionf q, float partialTick) {
        Vec3 cam = camera.getPosition();
        Vector3f pos = new Vector3f((float) (xo + (x - xo) * partialTick - cam.x), (float) (yo + (y - yo) * partialTick - cam.y), (float) (zo + (z - zo) * partialTick - cam.z));
        int color = (int) (alpha * 255) << 24 | (int) (rCol * 255) << 16 | (int) (gCol * 255) << 8 | (int) (bCol * 255);
        // V is fixed at 0 and 1 rather than the sprite's own v0 and v1, as in the real particle.
        for (float[] c : new float[][] {{1, -1, sprite.u1(), 1}, {1, 1, sprite.u1(), 0}, {-1, 1, sprite.u0(), 0}, {-1, -1, sprite.u0(), 1}}) {
            Vector3f v = new Vector3f(c[0], c[1], 0.0F).rotate(q).mul(quadSize).add(pos);
            // Light is always full-bright, unlike the real particle, which samples the level's
            // light at its position.
            buffer.addVertex(v.x, v.y, v.z, color, c[2], c[3], 0, LightTexture.FULL_BRIGHT, 0, 0, 0);
        }
    }
}
