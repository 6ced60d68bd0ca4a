// Stand-in for Minecraft's RandomizableContainer.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.loading.StandInLoader;

public interface RandomizableContainer extends Container {
    ResourceKey<LootTable> getLootTable();
    void setLootTable(ResourceKey<LootTable> lootTable);

    static void setBlockEntityLootTable(BlockGetter level, RandomSource random, BlockPos pos, ResourceKey<LootTable> lootTable) {
        StandInLoader.runHeadInjections(RandomizableContainer.class, "setBlockEntityLootTable", level, random, pos, lootTable);
        // Ignores random and sets no loot seed, unlike Minecraft, which also passes a seed.
        if (level.getBlockEntity(pos) instanceof RandomizableContainer container) container.setLootTable(lootTable);
    }
}
