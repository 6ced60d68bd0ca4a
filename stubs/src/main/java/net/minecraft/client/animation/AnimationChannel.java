// Stand-in for Minecraft's AnimationChannel.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
        public static final Target SCALE = ModelPart::offsetScale;
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float t, Keyframe[] keyframes, int current, int target, float scale);
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, t, kf, cur, tgt, scale) ->
            kf[cur].target().lerp(kf[tgt].target(), t, dest).mul(scale);
        public static final Interpolation CATMULLROM = (dest, t, kf, cur, tgt, scale) -> {
            Vector3f p0 = kf[Math.max(0, cur - 1)].target(), p1 = kf[cur].target();
            Vector3f p2 = kf[tgt].target(), p3 = kf[Math.min(kf.length - 1, tgt + 1)].target();
            return dest.set(cr(t, p0.x, p1.x, p2.x, p3.x), cr(t, p0.y, p1.y, p2.y, p3.y), cr(t, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };
        private static float cr(float t, float a, float b, float c, float d) { return 0.5F * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t); }
    }
}
