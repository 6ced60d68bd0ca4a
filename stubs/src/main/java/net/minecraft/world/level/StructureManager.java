// Stand-in for Minecraft's StructureManager.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.phys.*;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();
    public void addStart(StructureStart start) { starts.add(start); }

    public StructureStart getStructureWithPieceAt(BlockPos pos, TagKey<Structure> tag) {
        Vec3 center = Vec3.atCenterOf(pos);
        for (StructureStart start : starts) {
            if (start.getBoundingBox().contains(center) && BuiltInRegistries.STRUCTURE.isInTag(tag, start.getStructure())) return start;
        }
        return StructureStart.INVALID_START;
    }
}
