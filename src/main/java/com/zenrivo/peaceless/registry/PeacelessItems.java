/*
 * Registers the mod's items: spawn eggs for the harpy, shade, shrapin and mimic, the harpy foot
 * and shrapin scute items, a block item for each block in PeacelessBlocks, and a mimic bucket. The
 * creative tab lists every entry of this register, so a new item shows up there automatically.
 * Entity and block references are resolved inside suppliers, so they are looked up only at
 * registration time.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.common.item.HarpyFootItem;
import com.zenrivo.peaceless.common.item.ShrapinScuteItem;
import com.zenrivo.teallib.api.common.item.CatchableMobBucketItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessItems {
    public static final DeferredRegister<Item> DEF_REG = DeferredRegister.create(BuiltInRegistries.ITEM, "peaceless");

    /**
     * DeferredSpawnEggItem takes the entity holder rather than a resolved EntityType. The two hex
     * values are the egg's base and spot colors.
     */
    public static final DeferredHolder<Item, Item> HARPY_SPAWN_EGG = DEF_REG.register("harpy_spawn_egg", () -> new DeferredSpawnEggItem(PeacelessEntityType.HARPY, 0x92687C, 0xBEA8B0, new Item.Properties()));
    /**
     * Limited to a stack size of one.
     */
    public static final DeferredHolder<Item, Item> HARPY_FOOT = DEF_REG.register("harpy_foot", () -> new HarpyFootItem(new Item.Properties().stacksTo(1)));

    /**
     * 0x0 gives a black base color and 0xFFFFFF gives white spots.
     */
    public static final DeferredHolder<Item, Item> SHADE_SPAWN_EGG = DEF_REG.register("shade_spawn_egg", () -> new DeferredSpawnEggItem(PeacelessEntityType.SHADE, 0x0, 0xFFFFFF, new Item.Properties()));

    public static final DeferredHolder<Item, Item> SHRAPIN_SPAWN_EGG = DEF_REG.register("shrapin_spawn_egg", () -> new DeferredSpawnEggItem(PeacelessEntityType.SHRAPIN, 0x4F4F4F, 0x25996A, new Item.Properties()));
    public static final DeferredHolder<Item, Item> SHRAPIN_SCUTE = DEF_REG.register("shrapin_scute", () -> new ShrapinScuteItem(new Item.Properties()));

    /**
     * Each block item calls get() on its block inside the supplier; blocks are registered before
     * items, so the block exists when this runs.
     */
    public static final DeferredHolder<Item, Item> SHRAPIN_SCUTE_BLOCK = DEF_REG.register("shrapin_scute_block", () -> new BlockItem(PeacelessBlocks.SHRAPIN_SCUTE_BLOCK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SHRAPIN_SCUTE_STAIRS = DEF_REG.register("shrapin_scute_stairs", () -> new BlockItem(PeacelessBlocks.SHRAPIN_SCUTE_STAIRS.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SHRAPIN_SCUTE_SLAB = DEF_REG.register("shrapin_scute_slab", () -> new BlockItem(PeacelessBlocks.SHRAPIN_SCUTE_SLAB.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> SCATTERER = DEF_REG.register("scatterer", () -> new BlockItem(PeacelessBlocks.SCATTERER.get(), new Item.Properties()));

    public static final DeferredHolder<Item, Item> MIMIC_SPAWN_EGG = DEF_REG.register("mimic_spawn_egg", () -> new DeferredSpawnEggItem(PeacelessEntityType.MIMIC, 0x892521, 0xC33F32, new Item.Properties()));
    /**
     * The CatchableMobBucketItem from teallib receives the mimic entity holder and the vanilla
     * empty bucket, and it stacks to one.
     */
    public static final DeferredHolder<Item, Item> MIMIC_BUCKET = DEF_REG.register("mimic_bucket", () -> new CatchableMobBucketItem(new Item.Properties().stacksTo(1), PeacelessEntityType.MIMIC, Items.BUCKET));
}
