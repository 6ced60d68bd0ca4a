/*
 * Draws the shade's "_shadow" variant texture as a translucent overlay with normal lighting. It
 * fades with transformation progress in the same way as the glow layer.
 */
package com.zenrivo.peaceless.client.render.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.peaceless.client.model.entity.ShadeModel;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class ShadeShadowLayer<T extends Shade> extends RenderLayer<T, ShadeModel<T>> {

    public ShadeShadowLayer(RenderLayerParent<T, ShadeModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(@NotNull PoseStack matrixStack, MultiBufferSource multiBufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation loc = EntityVariantManager.getVariantTexture(livingEntity, "", "_shadow");
        // Unlike the glow layers, entityTranslucent is not emissive, so this overlay darkens with
        // world light.
        VertexConsumer shadowBuffer = multiBufferSource.getBuffer(RenderType.entityTranslucent(loc));
        // The same fade as ShadeGlowLayer: progress 0.25 gives alpha floor(191.25) = 191.
        int color = FastColor.ARGB32.color(Mth.floor((1F - livingEntity.getTransformationProgress()) * 255F), 255, 255, 255);
        // Passing the real packedLight and the entity's overlay coordinates makes the shadow light
        // like the body and flash with it when hurt.
        this.getParentModel().renderToBuffer(matrixStack, shadowBuffer, packedLight, LivingEntityRenderer.getOverlayCoords(livingEntity, 0.0f), color);
    }
}
