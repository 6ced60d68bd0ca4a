/*
 * Draws the shade's glow as an emissive overlay whose opacity drops as the shade's transformation
 * progresses. The texture is the variant's "_glow" texture. The glow uses the same fade formula as
 * ShadeShadowLayer, so both layers disappear together.
 */
package com.zenrivo.peaceless.client.render.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.ShadeModel;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class ShadeGlowLayer<T extends Shade> extends EyesLayer<T, ShadeModel<T>> {
    public static final ResourceLocation EYES_LOCATION = Peaceless.id("textures/entity/shade/shade_blot_glow.png");

    public ShadeGlowLayer(RenderLayerParent<T, ShadeModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }
    @Override
    public void render(@NotNull PoseStack matrixStack, @NotNull MultiBufferSource buffer, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation loc = EntityVariantManager.getVariantTexture(livingEntity, "", "_glow");
        VertexConsumer glowBuffer = buffer.getBuffer(RenderType.entityTranslucentEmissive(loc));
        // Alpha is (1 - progress) * 255, rounded down: progress 0 gives 255, 0.5 gives 127, and 1
        // gives 0. Progress outside 0 to 1 would push alpha out of the 0–255 byte range. RGB stays
        // white so the texture colors are unchanged.
        int color = FastColor.ARGB32.color(Mth.floor((1F - livingEntity.getTransformationProgress()) * 255F), 255, 255, 255);
        // The fixed light 0XF00000 and the empty overlay keep the glow equally bright in any light
        // and free of the hurt tint.
        this.getParentModel().renderToBuffer(matrixStack, glowBuffer, 0XF00000, OverlayTexture.NO_OVERLAY, color);
    }

    @Override
    public @NotNull RenderType renderType() {
        // Fixed render type on the blot glow texture, so it does not change with the variant.
        return RenderType.entityTranslucentEmissive(EYES_LOCATION);
    }
}
