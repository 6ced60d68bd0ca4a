/*
 * Renders harpies with a baked HarpyModel and a 0.5 shadow radius, and adds the eyes layer on top.
 * The body texture comes from the entity's variant, switching to a torpor version while the harpy
 * is in torpor.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.zenrivo.peaceless.client.model.entity.HarpyModel;
import com.zenrivo.peaceless.client.render.entity.layer.HarpyEyesLayer;
import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class HarpyRenderer<T extends Harpy> extends MobRenderer<T, HarpyModel<T>> {

    public HarpyRenderer(EntityRendererProvider.Context context) {
        super(context, new HarpyModel<>(context.bakeLayer(HarpyModel.LAYER_LOCATION)), 0.5F);
        this.addLayer(new HarpyEyesLayer<>(this));
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull T harpyEntity) {
        // An empty prefix and a "_torpor" suffix only during torpor; HarpyEyesLayer also skips its
        // eyes in that state.
        return EntityVariantManager.getVariantTexture(harpyEntity, "", harpyEntity.isInTorpor() ? "_torpor" : "");
    }

}
