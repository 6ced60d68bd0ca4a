// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;
import java.util.stream.Stream;

import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true, skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public void resetPose() { loadPose(initialPose); }
    public boolean hasChild(String name) { return children.containsKey(name); }
    public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }
    public void offsetPos(Vector3f v) { x += v.x; y += v.y; z += v.z; }
    public void offsetRotation(Vector3f v) { xRot += v.x; yRot += v.y; zRot += v.z; }
    public void offsetScale(Vector3f v) { xScale += v.x; yScale += v.y; zScale += v.z; }
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { render(poseStack, buffer, light, overlay, -1); }

    public void loadPose(PartPose p) {
        x = p.x; y = p.y; z = p.z; xRot = p.xRot; yRot = p.yRot; zRot = p.zRot;
        xScale = yScale = zScale = 1.0F;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) for (Cube cube : cubes) cube.compile(poseStack.last(), buffer, light, overlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, light, overlay, color);
        poseStack.popPose();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        if (xScale != 1 || yScale != 1 || zScale != 1) poseStack.scale(xScale, yScale, zScale);
    }

    public static class Cube {
        static final int[][] FACES = {{4, 0, 1, 5, 0, -1, 0}, {2, 6, 7, 3, 0, 1, 0}, {3, 1, 0, 2, 0, 0, -1},
            {6, 4, 5, 7, 0, 0, 1}, {2, 0, 4, 6, -1, 0, 0}, {7, 5, 1, 3, 1, 0, 0}};
        private final float[][] corners = new float[8][], uvs = new float[6][];

        public Cube(int u, int v, float x, float y, float z, float w, float h, float d, float gx, float gy, float gz, boolean mirror, float texW, float texH) {
            float x0 = mirror ? x + w + gx : x - gx, x1 = mirror ? x - gx : x + w + gx;
            for (int c = 0; c < 8; c++) corners[c] = new float[] {(c & 1) != 0 ? x1 : x0, (c & 2) != 0 ? y + h + gy : y - gy, (c & 4) != 0 ? z + d + gz : z - gz};
            float[][] r = {{u + d, v, u + d + w, v + d}, {u + d + w, v, u + d + 2 * w, v + d}, {u + d, v + d, u + d + w, v + d + h},
                {u + 2 * d + w, v + d, u + 2 * d + 2 * w, v + d + h}, {u, v + d, u + d, v + d + h}, {u + d + w, v + d, u + 2 * d + w, v + d + h}};
            for (int f = 0; f < 6; f++) uvs[f] = new float[] {r[f][0] / texW, r[f][1] / texH, r[f][2] / texW, r[f][3] / texH};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            Vector3f n = new Vector3f(), p = new Vector3f();
            for (int f = 0; f < 6; f++) {
                int[] face = FACES[f];
                float[] uv = uvs[f];
                pose.transformNormal(face[4], face[5], face[6], n);
                for (int i = 0; i < 4; i++) {
                    float[] c = corners[face[i]];
                    pose.pose().transformPosition(c[0] / 16.0F, c[1] / 16.0F, c[2] / 16.0F, p);
                    buffer.addVertex(p.x, p.y, p.z, color, i < 2 ? uv[0] : uv[2], i == 0 || i == 3 ? uv[1] : uv[3], overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }
}
