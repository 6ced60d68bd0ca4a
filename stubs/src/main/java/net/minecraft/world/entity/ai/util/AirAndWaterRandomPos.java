// Stand-in for Minecraft's AirAndWaterRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int maxDistance, int yRange, int y, double x, double z, double amplitude) {
        return RandomPos.generateRandomPos(mob, () -> {
            BlockPos pos = RandomPos.randomToward(mob, maxDistance, yRange, y, x, z, amplitude);
            // Rejects only solid or lava spots, while Minecraft's picker also rejects restricted
            // positions and ones with a path malus.
            return pos == null || RandomPos.isUnfit(mob, pos = RandomPos.moveUpOutOfSolid(mob, pos), false) ? null : pos;
        });
    }
}
