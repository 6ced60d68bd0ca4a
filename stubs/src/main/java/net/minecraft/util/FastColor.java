// Stand-in for Minecraft's FastColor.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int alpha(int c) { return c >>> 24; }
        public static int red(int c) { return c >> 16 & 255; }
        public static int green(int c) { return c >> 8 & 255; }
        public static int blue(int c) { return c & 255; }
        public static int color(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; }
        public static int color(int r, int g, int b) { return color(255, r, g, b); }
        public static int color(int a, int rgb) { return a << 24 | rgb & 0xFFFFFF; }
        public static int opaque(int c) { return c | 0xFF000000; }
        public static int transparent(int c) { return c & 0xFFFFFF; }

        public static int multiply(int a, int b) {
            return color(alpha(a) * alpha(b) / 255, red(a) * red(b) / 255, green(a) * green(b) / 255, blue(a) * blue(b) / 255);
        }

        public static int lerp(float d, int a, int b) {
            return color(Mth.lerpInt(d, alpha(a), alpha(b)), Mth.lerpInt(d, red(a), red(b)), Mth.lerpInt(d, green(a), green(b)), Mth.lerpInt(d, blue(a), blue(b)));
        }

        public static int colorFromFloat(float a, float r, float g, float b) {
            return color(Mth.floor(a * 255.0F), Mth.floor(r * 255.0F), Mth.floor(g * 255.0F), Mth.floor(b * 255.0F));
        }
    }
}
