/*
 * Renders mimics with a baked MimicModel and a 0.35 shadow radius.
 */
package com.zenrivo.peaceless.client.render.entity;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.MimicModel;
import com.zenrivo.peaceless.common.entity.Mimic;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class MimicRenderer<T extends Mimic> extends MobRenderer<T, MimicModel<T>> {

    public MimicRenderer(EntityRendererProvider.Context context) {
        super(context, new MimicModel<>(context.bakeLayer(MimicModel.LAYER_LOCATION)), 0.35F);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull T entity) {
        // Every mimic uses this one texture, whatever its state.
        return Peaceless.id("textures/entity/mimic/mimic.png");
    }
}
