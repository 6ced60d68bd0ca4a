// Stand-in for Minecraft's ProjectileDispenseBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.DispenserBlock;

public class ProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    private final ProjectileItem item;

    public ProjectileDispenseBehavior(Item projectile) {
        if (!(projectile instanceof ProjectileItem p)) throw new IllegalArgumentException(projectile + " not instance of ProjectileItem");
        item = p;
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction dir = source.state().getValue(DispenserBlock.FACING);
        Projectile projectile = item.asProjectile(source.level(), DispenserBlock.getDispensePosition(source), stack, dir);
        // Fixed values here; Minecraft takes power and spread from the item's dispense config.
        projectile.shoot(dir.getStepX(), dir.getStepY(), dir.getStepZ(), 1.1F, 6.0F);
        source.level().addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }
}
