// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.*;
import org.jetbrains.annotations.Nullable;

/**
 * This stub has no equals or hashCode, so two boxes with the same bounds are unequal here, unlike
 * Minecraft's AABB, which compares the six bounds.
 */
public class AABB {
    private static final double EPSILON = 1.0E-7;
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
    public AABB expandTowards(Vec3 v) { return new AABB(minX + Math.min(v.x, 0), minY + Math.min(v.y, 0), minZ + Math.min(v.z, 0), maxX + Math.max(v.x, 0), maxY + Math.max(v.y, 0), maxZ + Math.max(v.z, 0)); }
    public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AABB inflate(double d) { return inflate(d, d, d); }
    public AABB deflate(double d) { return inflate(-d); }
    public AABB move(double x, double y, double z) { return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AABB move(BlockPos p) { return move(p.getX(), p.getY(), p.getZ()); }
    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
    public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }
    public double getXsize() { return maxX - minX; }

    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] t = {1.0};
        Vec3 d = to.subtract(from);
        return hit(this, from, t, null, d) == null ? Optional.empty() : Optional.of(from.add(d.scale(t[0])));
    }

    @Nullable public static BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        double[] t = {1.0};
        Direction face = null;
        Vec3 d = to.subtract(from);
        for (AABB box : boxes) face = hit(box.move(pos), from, t, face, d);
        return face == null ? null : new BlockHitResult(from.add(d.scale(t[0])), face, pos, false);
    }

    @Nullable private static Direction hit(AABB b, Vec3 s, double[] t, @Nullable Direction face, Vec3 d) {
        for (Direction.Axis a : Direction.Axis.values()) {
            double da = d.get(a);
            if (Math.abs(da) <= EPSILON) continue;
            double f = (a.choose(da > 0 ? b.minX : b.maxX, da > 0 ? b.minY : b.maxY, da > 0 ? b.minZ : b.maxZ) - s.get(a)) / da;
            boolean in = 0.0 < f && f < t[0];
            for (Direction.Axis o : Direction.Axis.values()) {
                double p = s.get(o) + f * d.get(o);
                if (o != a) in &= o.choose(b.minX, b.minY, b.minZ) - EPSILON < p && p < o.choose(b.maxX, b.maxY, b.maxZ) + EPSILON;
            }
            if (in) {
                t[0] = f;
                face = Direction.values()[(a.ordinal() + 2) % 3 * 2 + (da > 0 ? 0 : 1)];
            }
        }
        return face;
    }

    @Override public String toString() { return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
