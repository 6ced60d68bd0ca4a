// Stand-in for Minecraft's DefaultDispenseItemBehavior.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        Direction facing = source.state().getValue(DispenserBlock.FACING);
        Position p = DispenserBlock.getDispensePosition(source);
        ItemEntity entity = new ItemEntity(source.level(), p.x(), p.y() - 0.15625, p.z(), stack.split(1));
        // Unlike Minecraft, this speed has no randomness, and no sound or particles follow.
        entity.setDeltaMovement(facing.getStepX() * 0.25, 0.2, facing.getStepZ() * 0.25);
        source.level().addFreshEntity(entity);
        return stack;
    }
}
