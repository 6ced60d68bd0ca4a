/*
 * Registers the shrapin scute building blocks and the scatterer. The plain scute block sets map
 * color, note instrument, tool requirement, strength and a custom sound type, and the stairs, slab
 * and scatterer copy all of its properties.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.common.block.ScattererBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessBlocks {
    public static final DeferredRegister<Block> DEF_REG = DeferredRegister.create(BuiltInRegistries.BLOCK, "peaceless");

    /**
     * Hardness is 1.5 and blast resistance 6.0. Because of requiresCorrectToolForDrops, breaking
     * it without the proper tool yields no drops. The sound type comes from PeacelessSoundEvents,
     * so its five block sounds are registered there.
     */
    public static final DeferredHolder<Block, Block> SHRAPIN_SCUTE_BLOCK = DEF_REG.register("shrapin_scute_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_CYAN).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F).sound(PeacelessSoundEvents.SHRAPIN_SCUTE_BLOCK)));

    /**
     * Calling SHRAPIN_SCUTE_BLOCK.get() inside the supplier needs the base block to be created
     * first, which happens because it is registered earlier in this register. The stairs also take
     * its default state as their base state.
     */
    public static final DeferredHolder<Block, Block> SHRAPIN_SCUTE_STAIRS = DEF_REG.register("shrapin_scute_stairs", () -> new StairBlock(SHRAPIN_SCUTE_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SHRAPIN_SCUTE_BLOCK.get())));
    public static final DeferredHolder<Block, Block> SHRAPIN_SCUTE_SLAB = DEF_REG.register("shrapin_scute_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SHRAPIN_SCUTE_BLOCK.get())));

    /**
     * Through the copied properties, the scatterer inherits the scute block's hardness, tool
     * requirement and sound type.
     */
    public static final DeferredHolder<Block, Block> SCATTERER = DEF_REG.register("scatterer", () -> new ScattererBlock(BlockBehaviour.Properties.ofFullCopy(SHRAPIN_SCUTE_BLOCK.get())));
}
