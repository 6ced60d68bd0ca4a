// Stand-in for Minecraft's AnimationChannel.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Targets {
        Target POSITION = ModelPart::offsetPos, ROTATION = ModelPart::offsetRotation, SCALE = ModelPart::offsetScale;
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float t, Keyframe[] keyframes, int current, int target, float scale);
    }

    public interface Interpolations {
        Interpolation LINEAR = (dest, t, kf, cur, tgt, scale) -> kf[cur].target().lerp(kf[tgt].target(), t, dest).mul(scale);
        Interpolation CATMULLROM = (dest, t, kf, cur, tgt, scale) -> {
            Vector3f a = kf[Math.max(0, cur - 1)].target(), b = kf[cur].target(), c = kf[tgt].target(), d = kf[Math.min(kf.length - 1, tgt + 1)].target();
            return dest.set(cr(t, a.x, b.x, c.x, d.x), cr(t, a.y, b.y, c.y, d.y), cr(t, a.z, b.z, c.z, d.z)).mul(scale);
        };
        private static float cr(float t, float a, float b, float c, float d) { return 0.5F * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t); }
    }
}
