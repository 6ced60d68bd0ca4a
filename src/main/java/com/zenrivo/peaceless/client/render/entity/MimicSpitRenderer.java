/*
 * Renders mimic spit projectiles. When the projectile carries no item, the spit model is drawn
 * directly as a pulsing billboard that always faces the camera. Otherwise drawing falls back to
 * the standard thrown-item rendering.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.common.entity.projectile.MimicSpit;
import com.zenrivo.teallib.api.client.renderer.RenderUtils;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class MimicSpitRenderer<T extends MimicSpit> extends ThrownItemRenderer<T> {
    /**
     * Model id resolved by RenderUtils each time the itemless spit is drawn.
     */
    public static final ResourceLocation MODEL = Peaceless.id("entity/mimic_spit");

    public MimicSpitRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context, scale, fullBright);
    }

    /**
     * Defaults to unscaled, normally lit item rendering for the fallback path.
     */
    public MimicSpitRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F, false);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Without an item, draw the spit model directly
        if (entity.getItem().isEmpty()) {
            // Paired with popPose below so the scale, rotation and offset don't leak into later
            // entity rendering.
            poseStack.pushPose();

            // Scale model
            float scale = 0.8F + (float)(Math.cos((entity.tickCount + partialTicks) * 1.5F) * 0.3F);
            poseStack.scale(scale, scale, scale);

            // Rotate to face camera
            poseStack.mulPose(this.entityRenderDispatcher.cameraOrientation());

            // Center the model
            poseStack.translate(-0.5, -0.5, -0.5);

            // Render the model
            RenderUtils.ResolvedModel
                .resolve(MODEL)
                .emit(poseStack, buffer.getBuffer(RenderType.cutout()), packedLight, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);

            poseStack.popPose();
        } else {
            // Projectiles holding an item are drawn by ThrownItemRenderer with the scale and
            // fullBright given to the constructor.
            super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }
    }
}
