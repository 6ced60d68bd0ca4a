/*
 * Draws a harpy's eyes as an emissive overlay on the parent model, so they don't depend on world
 * light. The eyes texture follows the entity's variant, and the layer draws nothing while the
 * harpy is in torpor, when HarpyRenderer switches to the torpor body texture.
 */
package com.zenrivo.peaceless.client.render.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.HarpyModel;
import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class HarpyEyesLayer<T extends Harpy> extends EyesLayer<T, HarpyModel<T>> {
    public static final ResourceLocation EYES_LOCATION = Peaceless.id("textures/entity/harpy/harpy_ruffled_eyes.png");

    public HarpyEyesLayer(RenderLayerParent<T, HarpyModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }
    @Override
    public void render(@NotNull PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Returns before any buffer is requested, so a harpy in torpor shows no eye overlay at
        // all.
        if (livingEntity.isInTorpor()) return;
        // The variant's "_eyes" texture is used here instead of EYES_LOCATION.
        ResourceLocation loc = EntityVariantManager.getVariantTexture(livingEntity, "", "_eyes");
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucentEmissive(loc));
        // Uses the fixed light value 0XF00000 instead of packedLight, with no overlay and color -1
        // (all channels 0xFF, opaque white), so the eyes keep the same brightness in the dark and
        // ignore the hurt tint.
        this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 0XF00000, OverlayTexture.NO_OVERLAY, -1);
    }


    @Override
    public @NotNull RenderType renderType() {
        // Returns a fixed render type built from the ruffled eyes texture, so it does not change
        // with the variant.
        return RenderType.entityTranslucentEmissive(EYES_LOCATION);
    }
}
