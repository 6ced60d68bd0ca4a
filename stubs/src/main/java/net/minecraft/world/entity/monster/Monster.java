// Stand-in for Minecraft's Monster: hostile spawn rules.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    public boolean isPreventingPlayerRest(Player player) { return true; }
    /**
     * Uses fixed light limits, while Minecraft reads them from the dimension type and changes the
     * check during thunder.
     */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) { return level.getBrightness(LightLayer.SKY, pos) <= random.nextInt(32) && level.getBrightness(LightLayer.BLOCK, pos) <= 0 && level.getMaxLocalRawBrightness(pos) <= random.nextInt(8); }
}
