// Stand-in for Minecraft's Structure, with the vanilla ones the mod's tag names.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Structure {
    public static final Structure MINESHAFT = register("mineshaft");
    static { for (String name : new String[] {"mineshaft_mesa", "stronghold", "desert_pyramid", "jungle_pyramid", "ancient_city"}) register(name); }
    private static Structure register(String name) { return Registry.register(BuiltInRegistries.STRUCTURE, ResourceLocation.withDefaultNamespace(name), new Structure()); }
}
