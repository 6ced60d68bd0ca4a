/*
 * Injects at the start of the vanilla static helper that assigns a loot table to a container block
 * entity. Some dungeon chests get a persistent data attachment that flags them as holding a mimic.
 */
package com.zenrivo.peaceless.mixin;

import com.zenrivo.peaceless.registry.PeacelessAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RandomizableContainer.class)
public interface RandomizableContainerMixin {
    @Inject(method = "setBlockEntityLootTable", at = @At("HEAD"))
    private static void P$setBlockEntityLootTable(BlockGetter level, RandomSource random, BlockPos pos, ResourceKey<LootTable> lootTable, CallbackInfo ci) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // dungeon chests have a 1 in 50 chance to hold a mimic
        if (lootTable.equals(BuiltInLootTables.SIMPLE_DUNGEON) && blockEntity instanceof RandomizableContainer && random.nextInt(50) == 0) {
            // Only ever writes true. Containers that miss the roll keep the attachment default of
            // false.
            blockEntity.setData(PeacelessAttachments.CONTAINS_MIMIC, true);
        }
    }
}
