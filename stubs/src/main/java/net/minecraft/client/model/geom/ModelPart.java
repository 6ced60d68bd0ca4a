// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;
import java.util.stream.Stream;

import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public boolean hasChild(String name) { return children.containsKey(name); }
    public ModelPart getChild(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(); }
    public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }
    public void offsetPos(Vector3f v) { x += v.x; y += v.y; z += v.z; }
    public void offsetRotation(Vector3f v) { xRot += v.x; yRot += v.y; zRot += v.z; }
    public void offsetScale(Vector3f v) { xScale += v.x; yScale += v.y; zScale += v.z; }
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { render(poseStack, buffer, light, overlay, -1); }

    public void resetPose() {
        PartPose p = initialPose;
        x = p.x(); y = p.y(); z = p.z(); xRot = p.xRot(); yRot = p.yRot(); zRot = p.zRot();
        xScale = yScale = zScale = 1.0F;
    }

    /**
     * Always draws the part and its children; the real part skips rendering when its visible flag
     * is off.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        poseStack.scale(xScale, yScale, zScale);
        for (Cube cube : cubes) cube.compile(poseStack.last(), buffer, light, overlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, light, overlay, color);
        poseStack.popPose();
    }

    public record Cube(float[][] box, float texW, float texH) {
        private static final int[][] FACES = {{4, 0, 1, 5}, {2, 6, 7, 3}, {3, 1, 0, 2}, {6, 4, 5, 7}, {2, 0, 4, 6}, {7, 5, 1, 3}};

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            Vector3f p = new Vector3f();
            for (int f = 0; f < 6; f++) {
                int[] face = FACES[f];
                float[] uv = box[f + 2];
                if (uv == null) continue;
                for (int i = 0; i < 4; i++) {
                    int c = face[i];
                    pose.pose().transformPosition(box[c & 1][0] / 16.0F, box[c >> 1 & 1][1] / 16.0F, box[c >> 2][2] / 16.0F, p);
                    // Normals are written as zero, unlike the real cube, which writes each face's
                    // transformed normal.
                    buffer.addVertex(p.x, p.y, p.z, color, (i < 2 ? uv[0] : uv[2]) / texW, (i == 0 || i == 3 ? uv[1] : uv[3]) / texH, overlay, light, 0, 0, 0);
                }
            }
        }
    }
}
