// Working replacement for the maker's library.
package com.zenrivo.teallib.api.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import java.io.*;
import java.util.*;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class RenderUtils {
    public static final class ResolvedModel {
        private static final Map<ResourceLocation, ResolvedModel> CACHE = new HashMap<>();
        private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};
        private static final int[][] FACES = {{4, 0, 1, 5, 0, -1, 0}, {2, 6, 7, 3, 0, 1, 0}, {3, 1, 0, 2, 0, 0, -1},
            {6, 4, 5, 7, 0, 0, 1}, {2, 0, 4, 6, -1, 0, 0}, {7, 5, 1, 3, 1, 0, 0}};
        private final List<float[]> quads = new ArrayList<>();
        public ResourceLocation texture;
        public static ResolvedModel resolve(ResourceLocation modelId) { return CACHE.computeIfAbsent(modelId, ResolvedModel::new); }

        private ResolvedModel(ResourceLocation id) {
            Map<String, String> textures = new HashMap<>();
            JsonArray elements = new JsonArray();
            for (ResourceLocation m = id; m != null; ) {
                JsonObject json = load(m, m == id);
                if (json == null) break;
                if (json.has("textures")) json.getAsJsonObject("textures").entrySet().forEach(t -> textures.putIfAbsent(t.getKey(), t.getValue().getAsString()));
                if (elements.isEmpty() && json.has("elements")) elements = json.getAsJsonArray("elements");
                m = json.has("parent") ? ResourceLocation.parse(json.get("parent").getAsString()) : null;
            }
            String tex = null;
            for (JsonElement el : elements) {
                JsonObject e = el.getAsJsonObject(), faces = e.getAsJsonObject("faces");
                JsonArray from = e.getAsJsonArray("from"), to = e.getAsJsonArray("to");
                for (int f = 0; f < 6; f++) {
                    JsonObject face = faces == null ? null : faces.getAsJsonObject(NAMES[f]);
                    if (faces != null && face == null) continue;
                    if (tex == null && face != null && face.has("texture")) tex = face.get("texture").getAsString();
                    JsonArray uv = face != null && face.has("uv") ? face.getAsJsonArray("uv") : null;
                    float[] q = new float[11];
                    q[0] = f;
                    for (int i = 0; i < 3; i++) { q[1 + i] = from.get(i).getAsFloat(); q[4 + i] = to.get(i).getAsFloat(); }
                    for (int i = 0; i < 4; i++) q[7 + i] = uv == null ? (i < 2 ? 0 : 16) : uv.get(i).getAsFloat();
                    quads.add(q);
                }
            }
            for (int i = 0; tex != null && tex.startsWith("#") && i < 8; i++) tex = textures.get(tex.substring(1));
            texture = tex == null ? null : ResourceLocation.parse(tex);
        }

        private static JsonObject load(ResourceLocation m, boolean required) {
            String path = "assets/" + m.getNamespace() + "/models/" + m.getPath() + ".json";
            try (InputStream in = RenderUtils.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null && required) throw new IllegalStateException("Missing model " + path);
                return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            } catch (java.io.IOException ex) { throw new IllegalStateException(ex); }
        }

        public void emit(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
            PoseStack.Pose pose = poseStack.last();
            int color = (int) (a * 255) << 24 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
            Vector3f n = new Vector3f(), p = new Vector3f();
            for (float[] q : quads) {
                int[] face = FACES[(int) q[0]];
                pose.transformNormal(face[4], face[5], face[6], n);
                for (int i = 0; i < 4; i++) {
                    int c = face[i];
                    pose.pose().transformPosition(q[(c & 1) != 0 ? 4 : 1] / 16.0F, q[(c & 2) != 0 ? 5 : 2] / 16.0F, q[(c & 4) != 0 ? 6 : 3] / 16.0F, p);
                    buffer.addVertex(p.x, p.y, p.z, color, (i < 2 ? q[7] : q[9]) / 16.0F, (i == 0 || i == 3 ? q[8] : q[10]) / 16.0F, overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }
}
