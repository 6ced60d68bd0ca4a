/*
 * Registers an item data component whose value is a reference to an Item.
 */
package com.zenrivo.peaceless.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessDataComponentTypes {
    public static final DeferredRegister<DataComponentType<?>> DEF_REG = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "peaceless");

    /**
     * persistent saves the value with the stack using the item registry's name codec.
     * networkSynchronized sends it to clients as a registry entry, so both sides must know the
     * referenced item.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Item>> ITEM = DEF_REG.register("item", () -> DataComponentType.<Item>builder().persistent(BuiltInRegistries.ITEM.byNameCodec()).networkSynchronized(ByteBufCodecs.registry(Registries.ITEM)).build());

}
