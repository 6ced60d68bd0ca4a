// Stand-in for Minecraft's Structure, with the vanilla ones the mod's tag names.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Structure {
    public static final Structure MINESHAFT = register("mineshaft");
    public static final Structure MINESHAFT_MESA = register("mineshaft_mesa");
    public static final Structure STRONGHOLD = register("stronghold");
    public static final Structure DESERT_PYRAMID = register("desert_pyramid");
    public static final Structure JUNGLE_PYRAMID = register("jungle_pyramid");
    public static final Structure ANCIENT_CITY = register("ancient_city");

    private static Structure register(String name) {
        return Registry.register(BuiltInRegistries.STRUCTURE, ResourceLocation.withDefaultNamespace(name), new Structure());
    }
}
