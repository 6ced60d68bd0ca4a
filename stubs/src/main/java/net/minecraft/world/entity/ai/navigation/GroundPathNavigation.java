// Stand-in for Minecraft's GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.*;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override public Path createPath(BlockPos pos, int accuracy) {
        BlockPos p = pos;
        if (level.getBlockState(pos).isAir()) {
            // Searches at most 64 blocks down, while Minecraft's ground navigation scans as far as
            // the world's build limits.
            for (int i = 0; i < 64 && level.getBlockState(p.below()).isAir(); i++) p = p.below();
            return super.createPath(level.getBlockState(p.below()).isAir() ? pos : p, accuracy);
        }
        for (int i = 0; i < 64 && !level.getBlockState(p).getCollisionShape(level, p).isEmpty(); i++) p = p.above();
        return super.createPath(p, accuracy);
    }

    @Override protected boolean hasValidPathType(PathType type) {
        return type != PathType.WATER && type != PathType.LAVA && type != PathType.OPEN && super.hasValidPathType(type);
    }
}
