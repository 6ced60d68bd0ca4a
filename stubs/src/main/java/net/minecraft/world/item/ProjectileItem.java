// Stand-in for Minecraft's ProjectileItem.
package net.minecraft.world.item;

import java.util.OptionalInt;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);
    default DispenseConfig createDispenseConfig() { return DispenseConfig.DEFAULT; }
    default void shoot(Projectile projectile, double x, double y, double z, float velocity, float inaccuracy) { projectile.shoot(x, y, z, velocity, inaccuracy); }

    record DispenseConfig(PositionFunction positionFunction, float uncertainty, float power, OptionalInt overrideDispenseEvent) {
        public static final DispenseConfig DEFAULT = new DispenseConfig((source, direction) -> DispenserBlock.getDispensePosition(source), 6.0F, 1.1F, OptionalInt.empty());
    }

    interface PositionFunction {
        Position getDispensePosition(BlockSource source, Direction direction);
    }
}
