// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.Mth;
import org.jetbrains.annotations.Nullable;

public enum Direction {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1), SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);
    private final int opposite, data2d, x, y, z;

    Direction(int opposite, int data2d, int x, int y, int z) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Direction getOpposite() { return values()[opposite]; }
    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    public float toYRot() { return (data2d & 3) * 90; }

    @Nullable public static Direction byName(@Nullable String name) {
        for (Direction d : values()) if (d.getName().equals(name)) return d;
        return null;
    }

    public static Direction fromYRot(double yRot) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Mth.floor(yRot / 90.0 + 0.5) & 3]; }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        float max = Float.MIN_VALUE;
        for (Direction d : values()) {
            float dot = (float) x * d.x + (float) y * d.y + (float) z * d.z;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    @Override public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;

        @Nullable public static Axis byName(@Nullable String name) {
            for (Axis a : values()) if (a.getName().equals(name)) return a;
            return null;
        }

        public String getName() { return name().toLowerCase(Locale.ROOT); }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        @Override public String toString() { return getName(); }
    }
}
