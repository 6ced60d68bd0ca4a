// Stand-in for Mojang's PoseStack (matrix stack on JOML).
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void mulPose(Quaternionf q) { last().pose.rotate(q); }
    public void pushPose() { poseStack.addLast(new Pose(new Matrix4f(last().pose))); }
    public void popPose() { poseStack.removeLast(); }
    public Pose last() { return poseStack.getLast(); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    /**
     * Unlike Minecraft's, this Pose holds no normal matrix.
     */
    public record Pose(Matrix4f pose) {}
}
