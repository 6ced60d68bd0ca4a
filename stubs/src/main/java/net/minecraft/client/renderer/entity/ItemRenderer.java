// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;

import java.io.*;
import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;
    public ItemRenderer(BlockEntityWithoutLevelRenderer blockEntityRenderer) { this.blockEntityRenderer = blockEntityRenderer; }
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() { return blockEntityRenderer; }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        if (stack.isEmpty()) return;
        ResourceLocation modelId = BuiltInRegistries.ITEM.getKey(stack.getItem()).withPrefix("item/");
        JsonObject model = loadModel(modelId);
        if (model != null && model.has("overrides")) for (JsonElement e : model.getAsJsonArray("overrides")) {
            boolean match = true;
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().getAsJsonObject("predicate").entrySet()) {
                ItemPropertyFunction f = ItemProperties.getProperty(stack, ResourceLocation.parse(p.getKey()));
                match &= (f == null ? 0.0F : f.call(stack, level instanceof ClientLevel c ? c : null, null, seed)) >= p.getValue().getAsFloat();
            }
            if (match) modelId = ResourceLocation.parse(e.getAsJsonObject().get("model").getAsString());
        }
        Map<String, String> textures = new HashMap<>();
        boolean builtin = false;
        for (ResourceLocation m = modelId; m != null && !builtin; ) {
            builtin = m.getPath().equals("builtin/entity");
            JsonObject json = loadModel(m);
            if (json != null && json.has("textures")) json.getAsJsonObject("textures").entrySet().forEach(t -> textures.putIfAbsent(t.getKey(), t.getValue().getAsString()));
            m = json != null && json.has("parent") ? ResourceLocation.parse(json.get("parent").getAsString()) : null;
        }
        poseStack.pushPose();
        poseStack.translate(-0.5F, -0.5F, -0.5F);
        if (builtin) {
            IClientItemExtensions.of(stack.getItem()).getCustomRenderer().renderByItem(stack, context, poseStack, buffer, light, overlay);
        } else {
            String tex = textures.getOrDefault("layer0", textures.getOrDefault("all", textures.get("particle")));
            for (int i = 0; tex != null && tex.startsWith("#") && i < 8; i++) tex = textures.get(tex.substring(1));
            ResourceLocation t = tex == null ? modelId : ResourceLocation.parse(tex);
            VertexConsumer vc = buffer.getBuffer(RenderType.entityCutout(t.withPath("textures/" + t.getPath() + ".png")));
            for (float[] q : new float[][] {{0, 1, 0, 0}, {0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}}) {
                vc.addVertex(poseStack.last(), q[0], q[1], 0.5F).setColor(-1).setUv(q[2], q[3]).setOverlay(overlay).setLight(light).setNormal(poseStack.last(), 0, 0, 1);
            }
        }
        poseStack.popPose();
    }

    private static JsonObject loadModel(ResourceLocation id) {
        try (InputStream in = ItemRenderer.class.getClassLoader().getResourceAsStream("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json")) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }
}
