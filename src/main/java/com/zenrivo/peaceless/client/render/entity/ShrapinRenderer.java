/*
 * Renders shrapins with a baked ShrapinModel, a 0.5 shadow radius and a glow layer. The attack
 * cooldown drives both the texture choice and the shaking effect.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.ShrapinModel;
import com.zenrivo.peaceless.client.render.entity.layer.ShrapinGlowLayer;
import com.zenrivo.peaceless.common.entity.Shrapin;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ShrapinRenderer<T extends Shrapin> extends MobRenderer<T, ShrapinModel<T>> {

    public ShrapinRenderer(EntityRendererProvider.Context context) {
        super(context, new ShrapinModel<>(context.bakeLayer(ShrapinModel.LAYER_LOCATION)), 0.5f);
        this.addLayer(new ShrapinGlowLayer<>(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull T entity) {
        // A cooldown of 5 gives shrapin_cooldown.png, and a cooldown of 0 gives shrapin.png.
        return Peaceless.id("textures/entity/shrapin/shrapin" + (entity.getAttackCooldown() > 0 ? "_cooldown" : "") + ".png");
    }

    @Override
    protected boolean isShaking(T shrapinEntity) {
        // Keeps the base shaking conditions and also shakes for the whole time the attack cooldown
        // is positive.
        return super.isShaking(shrapinEntity) || shrapinEntity.getAttackCooldown() > 0;
    }
}
