/*
 * Draws a shrapin's emissive eyes on every frame. While an attack is in progress it also draws an
 * axis-specific attack glow. The glow texture is chosen from the attack axis name, and its opacity
 * shrinks as the attack overlay counter grows. Both passes use fixed full-strength light, so they
 * stay bright in darkness.
 */
package com.zenrivo.peaceless.client.render.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.ShrapinModel;
import com.zenrivo.peaceless.common.entity.Shrapin;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class ShrapinGlowLayer<T extends Shrapin> extends EyesLayer<T, ShrapinModel<T>> {
    /**
     * Used only to build the fixed render type returned by renderType.
     */
    public static final ResourceLocation EYES_LOCATION = Peaceless.id("textures/entity/shrapin/shrapin_attack_x.png");

    public ShrapinGlowLayer(RenderLayerParent<T, ShrapinModel<T>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(@NotNull PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, @NotNull T shrapinEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The eyes are drawn unconditionally, opaque white and with no hurt overlay.
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityTranslucentEmissive(Peaceless.id("textures/entity/shrapin/shrapin_eyes.png")));
        this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 0XF00000, OverlayTexture.NO_OVERLAY, -1);

        // Both conditions must hold: the ATTACK animation is still running and the overlay counter
        // is nonzero. A counter of 0 draws no glow even while the animation plays.
        if (!shrapinEntity.animations().isStopped(Shrapin.ATTACK) && !(shrapinEntity.getAttackOverlay() == 0)) {
            // One texture per attack axis, so the axis name decides which glow image appears.
            ResourceLocation loc = Peaceless.id("textures/entity/shrapin/shrapin_attack_" + shrapinEntity.getAttackAxis().getName() + ".png");
            VertexConsumer glowBuffer = multiBufferSource.getBuffer(RenderType.entityTranslucentEmissive(loc));

            // Alpha is (1 - overlay / 20) * 255, rounded down: an overlay of 1 gives 242, 10 gives
            // 127, and 20 gives 0. So the glow is strongest at small counter values.
            int color = FastColor.ARGB32.color(Mth.floor((1F - shrapinEntity.getAttackOverlay() / 20F) * 255F), 255, 255, 255);
            this.getParentModel().renderToBuffer(poseStack, glowBuffer, 0XF00000, OverlayTexture.NO_OVERLAY, color);
        }

    }

    @Override
    public @NotNull RenderType renderType() {
        // Fixed render type on the x-axis attack texture, regardless of the current attack axis.
        return RenderType.entityTranslucentEmissive(EYES_LOCATION);
    }
}
