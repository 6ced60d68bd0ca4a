/*
 * Renders shades with a baked ShadeModel and a 0.5 shadow radius, taking the body texture from the
 * entity's variant. Two layers are added: the shadow layer, then the glow layer. Both fade out as
 * the shade's transformation progress rises.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.zenrivo.peaceless.client.model.entity.ShadeModel;
import com.zenrivo.peaceless.client.render.entity.layer.ShadeGlowLayer;
import com.zenrivo.peaceless.client.render.entity.layer.ShadeShadowLayer;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ShadeRenderer<T extends Shade> extends MobRenderer<T, ShadeModel<T>> {

    public ShadeRenderer(EntityRendererProvider.Context context) {
        super(context, new ShadeModel<>(context.bakeLayer(ShadeModel.LAYER_LOCATION)), 0.5f);
        // Layers draw in the order added, so the lit shadow overlay goes down before the
        // full-bright glow.
        this.addLayer(new ShadeShadowLayer<>(this));
        this.addLayer(new ShadeGlowLayer<>(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull T entity) {
        // Empty prefix and suffix select the variant's base texture; the layers ask for "_shadow"
        // and "_glow" versions of the same variant.
        return EntityVariantManager.getVariantTexture(entity, "", "");
    }

}
