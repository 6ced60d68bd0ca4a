// Stand-in for Minecraft's ProjectileDispenseBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.DispenserBlock;

public class ProjectileDispenseBehavior extends DefaultDispenseItemBehavior {
    private final ProjectileItem projectileItem;
    private final ProjectileItem.DispenseConfig dispenseConfig;

    public ProjectileDispenseBehavior(Item projectile) {
        if (!(projectile instanceof ProjectileItem item)) throw new IllegalArgumentException(projectile + " not instance of ProjectileItem");
        this.projectileItem = item;
        this.dispenseConfig = item.createDispenseConfig();
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction dir = source.state().getValue(DispenserBlock.FACING);
        Projectile projectile = projectileItem.asProjectile(source.level(), dispenseConfig.positionFunction().getDispensePosition(source, dir), stack, dir);
        projectileItem.shoot(projectile, dir.getStepX(), dir.getStepY(), dir.getStepZ(), dispenseConfig.power(), dispenseConfig.uncertainty());
        source.level().addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }
}
