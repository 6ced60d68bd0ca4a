// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<float[][]> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<float[][]> cubes, PartPose partPose) { this.cubes = cubes; this.partPose = partPose; }
    /**
     * Replacing a child drops that child's own children; the real method copies them onto the new
     * definition.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) { return children.compute(name, (n, old) -> new PartDefinition(cubes.cubes, pose)); }

    public ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(texW, texH)));
        ModelPart part = new ModelPart(cubes.stream().map(c -> new ModelPart.Cube(c, texW, texH)).toList(), baked);
        part.setInitialPose(partPose);
        part.resetPose();
        return part;
    }
}
