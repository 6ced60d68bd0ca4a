/*
 * Block entity for the scatterer: it reuses the dispenser's inventory and behaviour, changing only
 * the registered type it reports and its container title.
 */
package com.zenrivo.peaceless.common.block.entity;

import com.zenrivo.peaceless.registry.PeacelessBlockEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ScattererBlockEntity extends DispenserBlockEntity {

    public ScattererBlockEntity(BlockPos pos, BlockState blockState) {
        super(PeacelessBlockEntityType.SCATTERER.get(), pos, blockState);
    }

    /**
     * The title is looked up by translation key, so each language can supply its own text.
     */
    protected Component getDefaultName() {
        return Component.translatable("container.peaceless.scatterer");
    }

}
