// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    final List<Box> cubes = new ArrayList<>();
    private int xTexOffs, yTexOffs;
    private boolean mirror;

    record Box(int u, int v, float x, float y, float z, float w, float h, float d, CubeDeformation g, boolean mirror) {
        ModelPart.Cube bake(int texW, int texH) { return new ModelPart.Cube(u, v, x, y, z, w, h, d, g.growX, g.growY, g.growZ, mirror, texW, texH); }
    }

    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) {
        xTexOffs = u; yTexOffs = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation g) {
        cubes.add(new Box(xTexOffs, yTexOffs, x, y, z, w, h, d, g, mirror));
        return this;
    }
}
