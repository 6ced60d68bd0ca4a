/*
 * Checks in a test world that the three shrapin scute blocks and the scatterer share one set of
 * properties: hardness, blast resistance, break sound and its pitch, and the pickaxe tag. It also
 * checks that each drops exactly itself without a tool, and that a double slab drops two.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.registry.PeacelessBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.junit.jupiter.api.Test;

class BlocksTest {

    @Test
    void scuteBlocksShareHardnessSoundAndDropThemselves() {
        ServerLevel level = Worlds.level();
        // The vanilla tag that marks blocks as mined best with a pickaxe.
        TagKey<Block> pickaxe = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("mineable/pickaxe"));
        for (Block block : List.of(PeacelessBlocks.SHRAPIN_SCUTE_BLOCK.get(), PeacelessBlocks.SHRAPIN_SCUTE_STAIRS.get(), PeacelessBlocks.SHRAPIN_SCUTE_SLAB.get(), PeacelessBlocks.SCATTERER.get())) {
            BlockState state = block.defaultBlockState();
            assertEquals(1.5F, state.getDestroySpeed(level, new BlockPos(0, 5, 0)));
            assertEquals(6.0F, block.getExplosionResistance());
            assertEquals("peaceless:block.shrapin_scute_block.break", state.getSoundType().getBreakSound().location().toString());
            assertEquals(1.35F, state.getSoundType().getPitch());
            assertTrue(BuiltInRegistries.BLOCK.isInTag(pickaxe, block));
            // No block entity, no entity and an empty tool, so the drop must not depend on the
            // tool or its enchantments.
            List<ItemStack> drops = Block.getDrops(state, level, new BlockPos(0, 5, 0), null, null, ItemStack.EMPTY);
            // One stack whose item is the block's own, so the stairs drop stairs and the scatterer
            // drops a scatterer.
            assertEquals(1, drops.size());
            assertSame(block.asItem(), drops.get(0).getItem());
        }
        // The slab's default state is a single slab; with TYPE set to DOUBLE, the first stack must
        // hold 2.
        BlockState doubleSlab = PeacelessBlocks.SHRAPIN_SCUTE_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE);
        assertEquals(2, Block.getDrops(doubleSlab, level, new BlockPos(0, 5, 0), null, null, ItemStack.EMPTY).get(0).getCount());
    }
}
