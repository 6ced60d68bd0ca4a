/*
 * Holds the client item extensions that give the harpy foot item its own renderer instead of a
 * baked item model.
 */
package com.zenrivo.peaceless.client.render;

import com.zenrivo.peaceless.client.render.item.HarpyFootRenderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class PeacelessClientExtensions {


    public static final IClientItemExtensions HARPY_FOOT_EXTENSIONS = new IClientItemExtensions() {
        // Created once with the anonymous object, so every caller of getCustomRenderer shares the
        // same renderer.
        private final BlockEntityWithoutLevelRenderer renderer = new HarpyFootRenderer();

        @Override
        public @NotNull BlockEntityWithoutLevelRenderer getCustomRenderer() {
            return renderer;
        }
    };

}
