// Stand-in for Minecraft's DispenserBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends RandomizableContainerBlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);
    protected DispenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public DispenserBlockEntity(BlockPos pos, BlockState state) { this(BlockEntityType.DISPENSER, pos, state); }
    public int getContainerSize() { return 9; }
    protected Component getDefaultName() { return Component.translatable("container.dispenser"); }
    protected NonNullList<ItemStack> getItems() { return items; }

    /**
     * Unlike Minecraft, does not unpack a pending loot table before choosing a slot.
     */
    public int getRandomSlot(RandomSource random) {
        int slot = -1, seen = 1;
        for (int i = 0; i < 9; i++) if (!items.get(i).isEmpty() && random.nextInt(seen++) == 0) slot = i;
        return slot;
    }
}
