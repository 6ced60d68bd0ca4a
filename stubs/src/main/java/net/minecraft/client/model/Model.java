// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    /**
     * Always gives entityCutoutNoCull, while the real Model applies the render-type function
     * passed to its constructor.
     */
    public RenderType renderType(ResourceLocation location) { return RenderType.entityCutoutNoCull(location); }
    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color);
}
