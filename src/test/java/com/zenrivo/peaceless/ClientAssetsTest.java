/*
 * Runs client rendering and particles without a window in one test: the harpy foot item's grabbing
 * property and renderer, the mimic fluid particle's lifetime, fade and random sprite, the mimic's
 * hop puddle and the shade's black death poof. textures collects which textures a render used, and
 * render draws a particle once so its first vertex can be read. Every step shares one particle
 * engine, so each part clears it before counting its own particles.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.peaceless.client.particle.BlackExplodeParticle;
import com.zenrivo.peaceless.client.particle.MimicFluidParticle;
import com.zenrivo.peaceless.client.render.PeacelessClientExtensions;
import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessParticleType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class ClientAssetsTest {

    /**
     * Maps every render type that received a buffer to its texture id, which tells which textures
     * a render drew with.
     */
    static Set<String> textures(MultiBufferSource.BufferSource buffers) {
        return buffers.buffers.keySet().stream().map(type -> type.texture().toString()).collect(Collectors.toSet());
    }

    /**
     * Draws the particle at partial tick 0 into a new builder; the checks read u, alpha and color
     * from its first vertex.
     */
    static BufferBuilder render(Particle particle) {
        BufferBuilder buffer = new BufferBuilder();
        particle.render(buffer, new Camera(), 0);
        return buffer;
    }

    @Test
    void harpyFootShowsWhatItHoldsAndParticlesLiveOutTheirLives() {
        StandInLoader.load(true);
        Minecraft mc = Minecraft.getInstance();
        ItemStack foot = new ItemStack(PeacelessItems.HARPY_FOOT.get());
        // The grabbing property reads 0 for an empty foot and 1 once it holds an item.
        ClampedItemPropertyFunction grabbing = ItemProperties.getProperty(foot, ResourceLocation.withDefaultNamespace("grabbing"));
        assertEquals(0.0F, grabbing.call(foot, mc.level, null, 0));
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // An empty foot's custom renderer puts nothing into the buffers.
        PeacelessClientExtensions.HARPY_FOOT_EXTENSIONS.getCustomRenderer().renderByItem(foot, ItemDisplayContext.GUI, new PoseStack(), buffers, 0xF000F0, OverlayTexture.NO_OVERLAY);
        assertTrue(buffers.buffers.isEmpty());

        // Storing the scute in the ITEM component is what makes the foot count as holding it.
        foot.set(PeacelessDataComponentTypes.ITEM, PeacelessItems.SHRAPIN_SCUTE.get());
        assertEquals(1.0F, grabbing.call(foot, mc.level, null, 0));
        // In every display context the foot and the held scute both render, and nothing else does,
        // since the set must match exactly.
        for (ItemDisplayContext context : ItemDisplayContext.values()) {
            buffers = new MultiBufferSource.BufferSource();
            mc.getItemRenderer().renderStatic(foot, context, 0xF000F0, OverlayTexture.NO_OVERLAY, new PoseStack(), buffers, mc.level, 0);
            assertEquals(Set.of("peaceless:textures/item/harpy_foot.png", "peaceless:textures/item/shrapin_scute.png"), textures(buffers), context.name());
        }

        // Cleared so the fluid particle added next is the one at index 0.
        mc.particleEngine.particles.clear();
        mc.level.addParticle(PeacelessParticleType.MIMIC_FLUID.get(), 0, 0, 0, 0, 0, 0);
        Particle fluid = mc.particleEngine.particles.get(0);
        BufferBuilder.Vertex first = render(fluid).vertices.get(0);
        // After 280 ticks the particle is still alive with the same sprite, and its alpha has
        // faded by 0.99 a tick: 255 × 0.99^280 ≈ 15.3, rounded to 15, with 1 of slack.
        for (int i = 0; i < 280; i++) mc.particleEngine.tick();
        BufferBuilder.Vertex last = render(fluid).vertices.get(0);
        assertTrue(fluid.isAlive());
        assertEquals(first.u, last.u);
        assertEquals(Math.round(255 * Math.pow(0.99, 280)), last.alpha(), 1);
        // One more tick, the 281st, removes it.
        mc.particleEngine.tick();
        assertFalse(fluid.isAlive());

        Set<Float> frames = new HashSet<>();
        // Sixty fresh particles, each drawn once, must show exactly three different sprites, read
        // from the u of the first vertex.
        for (int i = 0; i < 60; i++) frames.add(render(mc.particleEngine.createParticle(PeacelessParticleType.MIMIC_FLUID.get(), 0, 0, 0, 0, 0, 0)).vertices.get(0).u);
        assertEquals(3, frames.size());

        mc.particleEngine.particles.clear();
        ServerLevel level = Worlds.level();
        // The mimic spawns 4 blocks along X from the player at x 0.5 and targets that player; it
        // gets 100 ticks to produce any particle.
        Mimic mimic = Worlds.spawn(level, PeacelessEntityType.MIMIC, 4.5, 1, 0.5);
        mimic.setTarget(Worlds.player(level, 0.5, 1, 0.5));
        assertTrue(Worlds.tickUntil(level, 100, () -> !mc.particleEngine.particles.isEmpty()), "hop puddle");
        // The first particle after the clear has to be a mimic fluid puddle.
        assertInstanceOf(MimicFluidParticle.class, mc.particleEngine.particles.get(0));

        // The mimic is removed and the engine cleared so that only the shade's particles are
        // counted next.
        mimic.discard();
        mc.particleEngine.particles.clear();
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, -4.5, 1, 0.5);
        // 1000 fall damage kills the shade, and its removal must follow within 30 ticks.
        shade.hurt(shade.damageSources().fall(), 1000);
        assertTrue(Worlds.tickUntil(level, 30, shade::isRemoved));
        List<Particle> poofs = mc.particleEngine.particles.stream().filter(BlackExplodeParticle.class::isInstance).toList();
        // Exactly 20 black poofs come from that death.
        assertEquals(20, poofs.size());
        BufferBuilder.Vertex start = render(poofs.get(0)).vertices.get(0);
        // Each color channel must be under 64 of 255; BlackExplodeParticle draws its grey from
        // random.nextFloat() * 0.1, at most about 25.
        assertTrue((start.color >> 16 & 255) < 64 && (start.color >> 8 & 255) < 64 && (start.color & 255) < 64, "black");
        // Three ticks later its sprite has changed, because the poof picks its sprite from its age
        // on each tick.
        mc.particleEngine.tick();
        mc.particleEngine.tick();
        mc.particleEngine.tick();
        assertNotEquals(start.u, render(poofs.get(0)).vertices.get(0).u);
        // Forty more ticks, 43 in all, outlast the poof's lifetime of at most 12 ticks, and no
        // particle of any kind may remain.
        for (int i = 0; i < 40; i++) mc.particleEngine.tick();
        assertTrue(mc.particleEngine.particles.isEmpty());
    }
}
