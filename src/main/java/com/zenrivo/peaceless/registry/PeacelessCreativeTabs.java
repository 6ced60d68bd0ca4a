/*
 * Registers a single creative tab that shows the harpy spawn egg as its icon and lists every item
 * registered in PeacelessItems.
 */
package com.zenrivo.peaceless.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> DEF_REG = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "peaceless");

    /**
     * The display callback walks all entries of PeacelessItems.DEF_REG, so any item added there
     * appears in this tab without touching this code. The title is a translation key.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = DEF_REG.register("item_group", () -> CreativeModeTab.builder().icon(PeacelessItems.HARPY_SPAWN_EGG.get()::getDefaultInstance).title(Component.translatable("peaceless.item_group")).displayItems((itemDisplayParameters, output) -> PeacelessItems.DEF_REG.getEntries().forEach(c -> output.accept(c.get()))).build());
}
