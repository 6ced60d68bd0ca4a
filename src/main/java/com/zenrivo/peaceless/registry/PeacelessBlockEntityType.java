/*
 * Registers the block entity type behind the scatterer block; its instances are made by
 * ScattererBlockEntity's constructor and are valid only on that block.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.common.block.entity.ScattererBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessBlockEntityType {
    public static final DeferredRegister<BlockEntityType<?>> DEF_REG = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "peaceless");

    /**
     * The supplier resolves PeacelessBlocks.SCATTERER lazily, so the block must already be
     * registered when this runs. build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ScattererBlockEntity>> SCATTERER = DEF_REG.register("scatterer", () -> BlockEntityType.Builder.of(ScattererBlockEntity::new, PeacelessBlocks.SCATTERER.get()).build(null));

}
