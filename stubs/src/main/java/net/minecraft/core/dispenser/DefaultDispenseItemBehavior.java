// Stand-in for Minecraft's DefaultDispenseItemBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        spawnItem(source.level(), stack.split(1), 6, source.state().getValue(DispenserBlock.FACING), DispenserBlock.getDispensePosition(source));
        return stack;
    }

    public static void spawnItem(Level level, ItemStack stack, int speed, Direction facing, Position position) {
        ItemEntity entity = new ItemEntity(level, position.x(), position.y() - (facing.getAxis() == Direction.Axis.Y ? 0.125 : 0.15625), position.z(), stack);
        double d = level.getRandom().nextDouble() * 0.1 + 0.2;
        entity.setDeltaMovement(facing.getStepX() * d, 0.2, facing.getStepZ() * d);
        level.addFreshEntity(entity);
    }
}
