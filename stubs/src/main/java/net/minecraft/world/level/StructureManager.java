// Stand-in for Minecraft's StructureManager.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.phys.Vec3;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();
    public void addStart(StructureStart start) { starts.add(start); }
    /**
     * Only the start's whole box is tested here, while Minecraft checks each piece's box.
     */
    public StructureStart getStructureWithPieceAt(BlockPos pos, TagKey<Structure> tag) { return starts.stream().filter(start -> start.getBoundingBox().contains(Vec3.atCenterOf(pos)) && BuiltInRegistries.STRUCTURE.isInTag(tag, start.getStructure())).findFirst().orElse(StructureStart.INVALID_START); }
}
