// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private Quaternionf cameraOrientation = new Quaternionf();
    public Quaternionf cameraOrientation() { return cameraOrientation; }
    public void overrideCameraOrientation(Quaternionf orientation) { cameraOrientation = orientation; }

    /**
     * Only translates and calls the renderer; the real dispatcher also applies the renderer's
     * offset and draws shadow and fire.
     */
    @SuppressWarnings("unchecked") public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        ((EntityRenderer<E>) renderers.get(entity.getType())).render(entity, yaw, partialTick, poseStack, buffer, light);
        poseStack.popPose();
    }
}
