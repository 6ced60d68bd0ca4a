// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    /**
     * Every non-builtin item is drawn as this one flat 16 by 16 square with its layer0 or all
     * texture, not the real baked model with its elements and tint.
     */
    private static final ModelPart.Cube QUAD = new ModelPart.Cube(new float[][] {{0, 0, 8}, {16, 16, 8}, null, null, null, {0, 0, 16, 16}, null, null}, 16, 16);

    /**
     * The display context is ignored for non-builtin items, so no per-context display transform is
     * applied as in the real renderer.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        if (stack.isEmpty()) return;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem()).withPrefix("item/");
        JsonObject model = model(id);
        if (model.has("overrides")) for (JsonElement e : model.getAsJsonArray("overrides")) {
            JsonObject o = e.getAsJsonObject();
            if (o.getAsJsonObject("predicate").entrySet().stream().allMatch(p -> Optional.ofNullable(ItemProperties.getProperty(stack, ResourceLocation.parse(p.getKey())))
                .map(f -> f.call(stack, level instanceof ClientLevel c ? c : null, null, seed)).orElse(0.0F) >= p.getValue().getAsFloat())) id = ResourceLocation.parse(o.get("model").getAsString());
        }
        model = model(id);
        poseStack.pushPose();
        poseStack.translate(-0.5F, -0.5F, -0.5F);
        if (model.has("builtin")) {
            IClientItemExtensions.of(stack.getItem()).getCustomRenderer().renderByItem(stack, context, poseStack, buffer, light, overlay);
        } else {
            JsonObject textures = model.getAsJsonObject("textures");
            JsonElement tex = textures.has("layer0") ? textures.get("layer0") : textures.get("all");
            ResourceLocation t = tex == null ? id : ResourceLocation.parse(tex.getAsString());
            QUAD.compile(poseStack.last(), buffer.getBuffer(RenderType.entityCutout(t.withPath("textures/" + t.getPath() + ".png"))), light, overlay, -1);
        }
        poseStack.popPose();
    }

    /**
     * Parent chains are read and merged from JSON on every call, child keys over parent keys,
     * instead of using models baked at resource load.
     */
    public static JsonObject model(ResourceLocation id) {
        JsonObject json = Minecraft.readJson("assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json");
        JsonObject out = json != null && json.has("parent") ? model(ResourceLocation.parse(json.get("parent").getAsString())) : JsonParser.parseString("{textures: {}}").getAsJsonObject();
        if (id.getPath().equals("builtin/entity")) out.addProperty("builtin", true);
        if (json != null) json.entrySet().forEach(e -> {
            if (e.getKey().equals("textures")) e.getValue().getAsJsonObject().entrySet().forEach(t -> out.getAsJsonObject("textures").add(t.getKey(), t.getValue()));
            else out.add(e.getKey(), e.getValue());
        });
        return out;
    }
}
