package com.zenrivo.peaceless.common.block;

import com.zenrivo.peaceless.common.block.entity.ScattererBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A dispenser with its own block entity. Facing, triggering and the registered dispense
 * behaviours are the dispenser's.
 */
public class ScattererBlock extends DispenserBlock {

    public ScattererBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ScattererBlockEntity(pos, state);
    }

    /**
     * The dispenser only dispenses from a block entity of the dispenser type, so the scatterer
     * looks up its own and otherwise does the same: one random filled slot, dispensed with the
     * behaviour registered for its item, and the result put back into that slot.
     */
    @Override
    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof ScattererBlockEntity scatterer)) return;

        int slot = scatterer.getRandomSlot(level.getRandom());
        // An empty scatterer does nothing.
        if (slot < 0) return;

        ItemStack stack = scatterer.getItem(slot);
        DispenseItemBehavior behavior = this.getDispenseMethod(level, stack);
        if (behavior != DispenseItemBehavior.NOOP) scatterer.setItem(slot, behavior.dispense(new BlockSource(level, pos, state, scatterer), stack));
    }
}
