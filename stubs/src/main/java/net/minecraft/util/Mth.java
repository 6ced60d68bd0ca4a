// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float HALF_PI = (float) (Math.PI / 2);
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private static final float[] SIN = new float[65536];

    static {
        for (int i = 0; i < SIN.length; i++) SIN[i] = (float) Math.sin(i * Math.PI * 2.0 / 65536.0);
    }

    public static float sin(float v) { return SIN[(int) (v * 10430.378F) & 65535]; }
    public static float cos(float v) { return SIN[(int) (v * 10430.378F + 16384.0F) & 65535]; }

    public static int floor(double v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }

    public static int ceil(double v) {
        int i = (int) v;
        return v > i ? i + 1 : i;
    }

    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float wrapDegrees(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double frac(double v) { return v - Math.floor(v); }
    public static float lerp(float d, float start, float end) { return start + d * (end - start); }
    public static double lerp(double d, double start, double end) { return start + d * (end - start); }
}
