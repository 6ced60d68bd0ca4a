// Stand-in for Minecraft's KeyframeAnimations.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition def, long elapsedMillis, float scale, Vector3f cache) {
        float t = elapsedMillis / 1000.0F % (def.looping() ? def.lengthInSeconds() : Float.POSITIVE_INFINITY);
        def.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> channels.forEach(channel -> {
            Keyframe[] kf = channel.keyframes();
            int i = 0;
            while (i + 1 < kf.length && kf[i + 1].timestamp() < t) i++;
            int j = Math.min(kf.length - 1, i + 1);
            float delta = j == i ? 0.0F : Mth.clamp((t - kf[i].timestamp()) / (kf[j].timestamp() - kf[i].timestamp()), 0.0F, 1.0F);
            channel.target().apply(part, kf[j].interpolation().apply(cache, delta, kf, i, j, scale));
        })));
    }

    public static Vector3f posVec(float x, float y, float z) { return new Vector3f(x, -y, z); }
    public static Vector3f degreeVec(float x, float y, float z) { return new Vector3f(x, y, z).mul((float) Math.PI / 180F); }
    public static Vector3f scaleVec(double x, double y, double z) { return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0)); }
}
