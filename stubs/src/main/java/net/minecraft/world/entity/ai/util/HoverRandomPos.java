// Stand-in for Minecraft's HoverRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int radius, int yRange, double x, double z, float amplitude, int maxSwimUp, int minSwimUp) {
        return RandomPos.generateRandomPos(mob, () -> {
            BlockPos pos = RandomPos.randomToward(mob, radius, yRange, 0, x, z, amplitude);
            if (pos == null || !mob.getNavigation().isStableDestination(pos)) return null;
            if (RandomPos.isSolid(mob, pos)) {
                BlockPos top = RandomPos.moveUpOutOfSolid(mob, pos);
                int up = mob.getRandom().nextInt(maxSwimUp - minSwimUp + 1) + minSwimUp;
                for (pos = top; pos.getY() - top.getY() < up && !RandomPos.isSolid(mob, pos.above()); ) pos = pos.above();
            }
            // Rejects only solid, lava or water spots, while Minecraft also rejects restricted
            // positions and ones with a path malus.
            return RandomPos.isUnfit(mob, pos, true) ? null : pos;
        });
    }
}
