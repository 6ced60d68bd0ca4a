/*
 * Renders mod entities once each through the client's entity render dispatcher into a fresh buffer
 * source, then inspects the recorded vertices. The draw helper reduces each render to a map from
 * render type and texture to the alpha and packed light of the first vertex, so a test can pin
 * which layers an entity's state selects. The shape helper folds every vertex position of one
 * buffer into a single weighted sum, so a change of pose or animation shows up as a different
 * number. Each helper builds a new buffer source per call, so one render's vertices never mix with
 * the next.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.common.entity.projectile.MimicSpit;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class EntityRenderingTest {

    /**
     * Draws the entity once through the dispatcher and returns, per render type and texture, the
     * alpha and light of the first vertex.
     */
    static Map<String, String> draw(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Every render is given packed light 0x00F000, so a layer reporting f000 kept that light,
        // while expectations of f00000 mark emissive layers that wrote their own value.
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0x00F000);
        // A TreeMap keeps keys sorted; equality with Map.of still compares by entries, so the
        // order only affects how a failed assertion prints.
        Map<String, String> drawn = new TreeMap<>();
        buffers.buffers.forEach((type, buffer) -> {
            // Only the first vertex of each buffer is read, so every buffer in the source must
            // hold at least one vertex or get(0) throws.
            BufferBuilder.Vertex v = buffer.vertices.get(0);
            // The key joins render type name and texture path; the value is alpha then light in
            // hex, so alpha 127 with light 0xF000 gives "127/f000".
            drawn.put(type.name() + " " + type.texture().getPath(), v.alpha() + "/" + Integer.toHexString(v.light));
        });
        return drawn;
    }

    /**
     * Sums x + 2y + 3z over every vertex of the first buffer the source yields; the unequal
     * weights make a shift along any one axis change the sum, so two renders compare as one number
     * within the 1.0E-6 tolerance the tests use.
     */
    static double shape(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0x00F000);
        return buffers.buffers.values().iterator().next().vertices.stream().mapToDouble(v -> v.x + 2 * v.y + 3 * v.z).sum();
    }

    @Test
    void modelsPlayTheAnimationsAndPosesTheirEntitiesAskFor() {
        StandInLoader.load(true);
        var level = Minecraft.getInstance().level;
        Harpy harpy = PeacelessEntityType.HARPY.get().create(level);
        // tickCount stays 7 for both renders, so only playing and ticking the FLY loop differs
        // between the two sums.
        harpy.tickCount = 7;
        double still = shape(harpy);
        harpy.animations().playLoop(Harpy.FLY);
        harpy.animations().tick();
        assertNotEquals(still, shape(harpy), 1.0E-6);

        Shade shade = PeacelessEntityType.SHADE.get().create(level);
        // The same shade is drawn at TRANSFORM progress 0 and 0.8, which must give different
        // vertex sums.
        shade.animations().setProgress(Shade.TRANSFORM, 0.0F);
        still = shape(shade);
        shade.animations().setProgress(Shade.TRANSFORM, 0.8F);
        assertNotEquals(still, shape(shade), 1.0E-6);

        var mimic = PeacelessEntityType.MIMIC.get().create(level);
        still = shape(mimic);
        // Marking the mimic as rendered in a tooltip is the only change between these two renders.
        mimic.setRenderedInTooltip(true);
        assertNotEquals(still, shape(mimic), 1.0E-6);

        // The hop pose needs a live mimic chasing a player in a server world, so this part spawns
        // one there and renders it after it moves.
        ServerLevel world = Worlds.level();
        Mimic hopping = Worlds.spawn(world, PeacelessEntityType.MIMIC, 4.5, 1, 0.5);
        hopping.setTarget(Worlds.player(world, 0.5, 1, 0.5));
        // Waits up to 200 ticks for a landing while walkSpeed is above 0.3; zeroing walkSpeed
        // afterwards must change the render, showing the pose reads walkSpeed.
        assertTrue(Worlds.tickUntil(world, 200, () -> hopping.onGround() && hopping.walkSpeed > 0.3F), "landed from a hop");
        double squashed = shape(hopping);
        hopping.walkSpeed = 0.0F;
        assertNotEquals(squashed, shape(hopping), 1.0E-6);
    }

    @Test
    void eachEntityIsDrawnWithTheTextureAndAlphaItsStateAsksFor() {
        StandInLoader.load(true);
        var level = Minecraft.getInstance().level;
        Harpy harpy = PeacelessEntityType.HARPY.get().create(level);
        // A fresh harpy draws a cutout body at light f000 and an emissive eyes layer at light
        // f00000, both fully opaque.
        assertEquals(Map.of("entity_cutout_no_cull textures/entity/harpy/harpy_ruffled.png", "255/f000", "entity_translucent_emissive textures/entity/harpy/harpy_ruffled_eyes.png", "255/f00000"), draw(harpy));
        harpy.setTorpor(true);
        // In torpor the body switches to the torpor texture and the eyes layer is no longer drawn.
        assertEquals(Map.of("entity_cutout_no_cull textures/entity/harpy/harpy_ruffled_torpor.png", "255/f000"), draw(harpy));

        Shade shade = PeacelessEntityType.SHADE.get().create(level);
        // At progress 0.5 the shadow and glow layers report alpha 127, that is 255 × 0.5 = 127.5
        // truncated, while the body stays at 255.
        shade.setTransformationProgress(0.5F);
        assertEquals(Map.of("entity_cutout_no_cull textures/entity/shade/shade_blot.png", "255/f000", "entity_translucent textures/entity/shade/shade_blot_shadow.png", "127/f000", "entity_translucent_emissive textures/entity/shade/shade_blot_glow.png", "127/f00000"), draw(shade));

        Shrapin shrapin = PeacelessEntityType.SHRAPIN.get().create(level);
        // A cooldown of 5 swaps the body to the cooldown texture but keeps the emissive eyes.
        shrapin.setAttackCooldown(5);
        assertEquals(Map.of("entity_cutout_no_cull textures/entity/shrapin/shrapin_cooldown.png", "255/f000", "entity_translucent_emissive textures/entity/shrapin/shrapin_eyes.png", "255/f00000"), draw(shrapin));
        shrapin.setAttackCooldown(0);
        // With the cooldown back to 0, a playing ATTACK animation and an attack overlay of 10 add
        // the attack_x emissive layer at alpha 127; only that entry is checked.
        shrapin.animations().playOnce(Shrapin.ATTACK, 150);
        shrapin.setAttackOverlay(10);
        assertEquals("127/f00000", draw(shrapin).get("entity_translucent_emissive textures/entity/shrapin/shrapin_attack_x.png"));

        assertEquals(Map.of("entity_cutout_no_cull textures/entity/mimic/mimic.png", "255/f000"), draw(PeacelessEntityType.MIMIC.get().create(level)));
        // The scute draws from the block atlas in a cutout layer and a translucent layer, the
        // translucent one with light f000f0.
        assertEquals(Map.of("cutout textures/atlas/blocks.png", "255/f000", "translucent textures/atlas/blocks.png", "255/f000f0"), draw(PeacelessEntityType.SHRAPIN_SCUTE.get().create(level)));
        assertEquals(Map.of("cutout textures/atlas/blocks.png", "255/f000"), draw(PeacelessEntityType.MIMIC_SPIT.get().create(level)));
        // A spit built around a stone stack draws the stone item texture with entity_cutout,
        // unlike the block-atlas cutout of a spit created without a stack.
        assertEquals(Map.of("entity_cutout textures/item/stone.png", "255/f000"), draw(new MimicSpit(level, shrapin, new ItemStack(Items.STONE))));
    }
}
