// Working replacement for the maker's library.
package com.zenrivo.teallib.api.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderUtils {
    public static final class ResolvedModel {
        private static final String[] FACES = {"down", "up", "north", "south", "west", "east"};
        private static final Gson GSON = new Gson();
        private final List<ModelPart.Cube> cubes = new ArrayList<>();
        public static ResolvedModel resolve(ResourceLocation modelId) { return new ResolvedModel(modelId); }

        private ResolvedModel(ResourceLocation id) {
            JsonObject model = ItemRenderer.model(id);
            if (!model.has("elements")) throw new IllegalStateException("Missing model " + id);
            for (JsonElement el : model.getAsJsonArray("elements")) {
                JsonObject e = el.getAsJsonObject(), faces = e.getAsJsonObject("faces");
                float[][] box = {GSON.fromJson(e.get("from"), float[].class), GSON.fromJson(e.get("to"), float[].class), null, null, null, null, null, null};
                for (int f = 0; f < 6; f++) if (faces.has(FACES[f])) box[f + 2] = GSON.fromJson(faces.getAsJsonObject(FACES[f]).get("uv"), float[].class);
                cubes.add(new ModelPart.Cube(box, 16, 16));
            }
        }

        public void emit(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
            int color = (int) (a * 255) << 24 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
            cubes.forEach(c -> c.compile(poseStack.last(), buffer, light, overlay, color));
        }
    }
}
