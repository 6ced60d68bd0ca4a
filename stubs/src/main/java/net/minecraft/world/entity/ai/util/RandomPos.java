// Stand-in for Minecraft's RandomPos (the helpers the hover/air pickers use).
package net.minecraft.world.entity.ai.util;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomPos {
    public static Vec3 generateRandomPos(PathfinderMob mob, Supplier<BlockPos> candidate) {
        // Returns the first non-null candidate, while Minecraft's version tries all 10 and keeps
        // the one with the highest walk-target value.
        for (int i = 0; i < 10; i++) {
            BlockPos pos = candidate.get();
            if (pos != null) return Vec3.atBottomCenterOf(pos);
        }
        return null;
    }

    static BlockPos randomToward(PathfinderMob mob, int maxHorizontal, int yRange, int y, double x, double z, double amplitude) {
        double heading = Math.atan2(z, x) - Math.PI / 2 + (2.0F * mob.getRandom().nextFloat() - 1.0F) * amplitude;
        double dist = Math.sqrt(mob.getRandom().nextDouble()) * Math.sqrt(2.0) * maxHorizontal;
        double dx = -dist * Math.sin(heading), dz = dist * Math.cos(heading);
        if (Math.abs(dx) > maxHorizontal || Math.abs(dz) > maxHorizontal) return null;
        return BlockPos.containing(mob.getX() + dx, mob.getY() + mob.getRandom().nextInt(2 * yRange + 1) - yRange + y, mob.getZ() + dz);
    }

    static BlockPos moveUpOutOfSolid(PathfinderMob mob, BlockPos pos) {
        // Capped at 64 steps, while Minecraft climbs up to the build limit.
        for (int i = 0; i < 64 && isSolid(mob, pos); i++) pos = pos.above();
        return pos;
    }

    static boolean isSolid(PathfinderMob mob, BlockPos pos) { return !mob.level().getBlockState(pos).getCollisionShape(mob.level(), pos).isEmpty(); }

    static boolean isUnfit(PathfinderMob mob, BlockPos pos, boolean water) {
        return isSolid(mob, pos) || mob.level().getFluidState(pos).is(FluidTags.LAVA) || water && mob.level().getFluidState(pos).is(FluidTags.WATER);
    }
}
