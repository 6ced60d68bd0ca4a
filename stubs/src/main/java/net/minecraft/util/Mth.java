// Stand-in for Minecraft's Mth.
package net.minecraft.util;

import java.util.UUID;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float HALF_PI = (float) (Math.PI / 2);
    public static final float TWO_PI = (float) (Math.PI * 2);
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    public static final float RAD_TO_DEG = 180.0F / (float) Math.PI;
    public static final float EPSILON = 1.0E-5F;
    public static final float SQRT_OF_TWO = sqrt(2.0F);
    private static final float[] SIN = new float[65536];

    static {
        for (int i = 0; i < SIN.length; i++) SIN[i] = (float) Math.sin(i * Math.PI * 2.0 / 65536.0);
    }

    public static float sin(float v) { return SIN[(int) (v * 10430.378F) & 65535]; }
    public static float cos(float v) { return SIN[(int) (v * 10430.378F + 16384.0F) & 65535]; }
    public static float sin(double v) { return sin((float) v); }
    public static float cos(double v) { return cos((float) v); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }

    public static int floor(float v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static int floor(double v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static long lfloor(double v) {
        long l = (long) v;
        return v < l ? l - 1L : l;
    }

    public static int ceil(float v) {
        int i = (int) v;
        return v > i ? i + 1 : i;
    }

    public static int ceil(double v) {
        int i = (int) v;
        return v > i ? i + 1 : i;
    }

    public static float abs(float v) { return Math.abs(v); }
    public static int abs(int v) { return Math.abs(v); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static long clamp(long v, long min, long max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static double clampedLerp(double start, double end, double delta) {
        return delta < 0.0 ? start : delta > 1.0 ? end : lerp(delta, start, end);
    }

    public static float clampedLerp(float start, float end, float delta) {
        return delta < 0.0F ? start : delta > 1.0F ? end : lerp(delta, start, end);
    }
    public static boolean equal(float a, float b) { return Math.abs(b - a) < EPSILON; }
    public static boolean equal(double a, double b) { return Math.abs(b - a) < EPSILON; }
    public static int positiveModulo(int a, int b) { return Math.floorMod(a, b); }

    public static int wrapDegrees(int v) {
        int i = v % 360;
        if (i >= 180) i -= 360;
        if (i < -180) i += 360;
        return i;
    }

    public static float wrapDegrees(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double wrapDegrees(double v) {
        double d = v % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float degreesDifference(float a, float b) { return wrapDegrees(b - a); }
    public static float degreesDifferenceAbs(float a, float b) { return abs(degreesDifference(a, b)); }

    public static float rotateIfNecessary(float toAdjust, float actual, float maxDiff) {
        return actual - clamp(degreesDifference(toAdjust, actual), -maxDiff, maxDiff);
    }

    public static float approach(float v, float limit, float step) {
        step = abs(step);
        return v < limit ? clamp(v + step, v, limit) : clamp(v - step, limit, v);
    }

    public static float approachDegrees(float v, float limit, float step) {
        return approach(v, v + degreesDifference(v, limit), step);
    }

    public static float frac(float v) { return v - floor(v); }
    public static double frac(double v) { return v - lfloor(v); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static UUID createInsecureUUID(RandomSource r) {
        return new UUID(r.nextLong() & -61441L | 16384L, r.nextLong() & 4611686018427387903L | Long.MIN_VALUE);
    }

    public static double inverseLerp(double d, double start, double end) { return (d - start) / (end - start); }
    public static float inverseLerp(float d, float start, float end) { return (d - start) / (end - start); }
    public static float lerp(float d, float start, float end) { return start + d * (end - start); }
    public static double lerp(double d, double start, double end) { return start + d * (end - start); }
    public static int lerpInt(float d, int start, int end) { return start + floor(d * (end - start)); }
    public static float rotLerp(float d, float start, float end) { return start + d * wrapDegrees(end - start); }
    public static double rotLerp(double d, double start, double end) { return start + d * wrapDegrees(end - start); }

    public static double map(double in, double inMin, double inMax, double outMin, double outMax) {
        return lerp(inverseLerp(in, inMin, inMax), outMin, outMax);
    }

    public static double clampedMap(double in, double inMin, double inMax, double outMin, double outMax) {
        return clampedLerp(outMin, outMax, inverseLerp(in, inMin, inMax));
    }

    public static int sign(double v) { return v == 0.0 ? 0 : v > 0.0 ? 1 : -1; }
    public static float square(float v) { return v * v; }
    public static double square(double v) { return v * v; }
    public static int square(int v) { return v * v; }
    public static long square(long v) { return v * v; }
    public static double length(double x, double y) { return Math.sqrt(x * x + y * y); }
    public static double length(double x, double y, double z) { return Math.sqrt(lengthSquared(x, y, z)); }
    public static double lengthSquared(double x, double y) { return x * x + y * y; }
    public static double lengthSquared(double x, double y, double z) { return x * x + y * y + z * z; }
    public static int nextInt(RandomSource r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
    public static float nextFloat(RandomSource r, float min, float max) { return min >= max ? min : r.nextFloat() * (max - min) + min; }
    public static double nextDouble(RandomSource r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }
    public static float randomBetween(RandomSource r, float min, float max) { return r.nextFloat() * (max - min) + min; }
    public static int randomBetweenInclusive(RandomSource r, int min, int max) { return r.nextInt(max - min + 1) + min; }
    public static float normal(RandomSource r, float mean, float dev) { return mean + (float) r.nextGaussian() * dev; }
}
