// Working replacement for the maker's library.
package com.zenrivo.teallib.api.client.animation;

import com.zenrivo.teallib.api.common.entity.animation.AnimationStates;

import net.minecraft.client.animation.*;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class ModelAnimationUtils {
    private static final Vector3f CACHE = new Vector3f();

    public static void animate(HierarchicalModel<?> model, AnimationStates states, ResourceLocation id, AnimationDefinition def, float ageInTicks, float speed, float scale) {
        float seconds;
        if (states.isPlaying(id)) seconds = (states.getTick(id) + ageInTicks - (float) Math.floor(ageInTicks)) / 20.0F * speed;
        else if (states.getProgress(id) > 0.0F) seconds = states.getProgress(id) * def.lengthInSeconds();
        else return;
        KeyframeAnimations.animate(model, def, (long) (seconds * 1000.0F), scale, CACHE);
    }
}
