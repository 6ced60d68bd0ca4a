// Stand-in for Minecraft's StructureStart.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.phys.AABB;

public class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, new AABB(0, 0, 0, 0, 0, 0));
    private final Structure structure;
    private final AABB box;

    public StructureStart(Structure structure, AABB box) {
        this.structure = structure;
        this.box = box;
    }

    /**
     * This stub counts a start as valid when it has a structure, while Minecraft counts it valid
     * when it has pieces.
     */
    public boolean isValid() { return structure != null; }
    public Structure getStructure() { return structure; }
    public AABB getBoundingBox() { return box; }
}
