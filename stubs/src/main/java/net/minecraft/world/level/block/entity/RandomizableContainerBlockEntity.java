// Stand-in for Minecraft's RandomizableContainerBlockEntity (with BaseContainerBlockEntity's container and name parts).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements RandomizableContainer {
    protected ResourceKey<LootTable> lootTable;
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    protected abstract NonNullList<ItemStack> getItems();
    protected abstract Component getDefaultName();
    public ResourceKey<LootTable> getLootTable() { return lootTable; }
    public void setLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
    public Component getName() { return getDefaultName(); }
    /**
     * Neither accessor unpacks a pending loot table, and setItem neither calls setChanged nor caps
     * the stack size, unlike Minecraft.
     */
    public ItemStack getItem(int slot) { return getItems().get(slot); }
    public void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
}
