/*
 * Draws a shrapin scute entity from two block-atlas models rather than an entity model: the base
 * lit by world light and a glow layer drawn at full brightness. Each frame it turns the pose about
 * the middle of the entity's box by the entity's yaw and pitch, shifts so the unit-cube model is
 * centred on that point, emits both models and then restores the pose before the base renderer
 * runs.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.teallib.api.client.renderer.RenderUtils;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ShrapinScuteRenderer<T extends ShrapinScute> extends EntityRenderer<T> {
    /**
     * Model ids resolved through RenderUtils.ResolvedModel; MODEL_GLOW is the overlay drawn
     * without world light.
     */
    public static final ResourceLocation MODEL = Peaceless.id("entity/shrapin_scute");
    public static final ResourceLocation MODEL_GLOW = Peaceless.id("entity/shrapin_scute_glow");

    public ShrapinScuteRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Paired with popPose below so these transforms don't leak into super.render or into later
        // entities.
        poseStack.pushPose();

        // Turn about the middle of the box, by the rotation updateAttachedPosition gives a stuck
        // scute: yaw from the face it sits on, pitch -90 on a floor and 90 on a ceiling.
        poseStack.translate(0.0, entity.getBbHeight() / 2.0F, 0.0);
        // Yaw is applied first and pitch second, so the pitch tilts about the X axis as already
        // turned by the yaw.
        poseStack.mulPose(Axis.YP.rotationDegrees(-entity.getYRot()));
        poseStack.mulPose(Axis.XP.rotationDegrees(entity.getXRot()));

        // Center the model
        poseStack.translate(-0.5, -0.5, -0.5);

        // The base model goes into the cutout buffer with the entity's packed light, in white at
        // full alpha.
        RenderUtils.ResolvedModel
            .resolve(MODEL)
            .emit(poseStack, buffer.getBuffer(RenderType.cutout()), packedLight, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        // The glow ignores world light.
        RenderUtils.ResolvedModel
            .resolve(MODEL_GLOW)
            .emit(poseStack, buffer.getBuffer(RenderType.translucent()), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.popPose();
        // The base render runs after popPose, outside the scute's rotation, and may draw the name
        // tag.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull T entity) {
        // Both models are drawn from the block atlas.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
