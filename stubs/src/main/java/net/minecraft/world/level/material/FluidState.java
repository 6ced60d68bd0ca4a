// Stand-in for Minecraft's FluidState; fluid tags match by path (water, lava).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid fluid) {
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public boolean is(TagKey<Fluid> tag) { return !isEmpty() && tag.location().getPath().equals(fluid == Fluids.LAVA ? "lava" : "water"); }
    public BlockState createLegacyBlock() { return (fluid == Fluids.LAVA ? Blocks.LAVA : fluid == Fluids.WATER ? Blocks.WATER : Blocks.AIR).defaultBlockState(); }
}
