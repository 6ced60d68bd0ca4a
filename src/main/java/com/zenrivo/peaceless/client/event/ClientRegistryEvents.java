/*
 * Client-only subscriber that wires up the visual side of the mod's registered content: item
 * client extensions, the harpy foot's "grabbing" model predicate, entity model layers and
 * renderers, particle sprite providers and extra standalone models. Each handler runs once, when
 * its event fires. The entity, item and particle types it reads come from the common registries,
 * so their get calls depend on those registers having been attached in the mod constructor.
 */
package com.zenrivo.peaceless.client.event;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.client.model.entity.HarpyModel;
import com.zenrivo.peaceless.client.model.entity.MimicModel;
import com.zenrivo.peaceless.client.model.entity.ShadeModel;
import com.zenrivo.peaceless.client.model.entity.ShrapinModel;
import com.zenrivo.peaceless.client.particle.BlackExplodeParticle;
import com.zenrivo.peaceless.client.particle.MimicFluidParticle;
import com.zenrivo.peaceless.client.render.PeacelessClientExtensions;
import com.zenrivo.peaceless.client.render.entity.HarpyRenderer;
import com.zenrivo.peaceless.client.render.entity.MimicRenderer;
import com.zenrivo.peaceless.client.render.entity.MimicSpitRenderer;
import com.zenrivo.peaceless.client.render.entity.ShadeRenderer;
import com.zenrivo.peaceless.client.render.entity.ShrapinRenderer;
import com.zenrivo.peaceless.client.render.entity.ShrapinScuteRenderer;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessParticleType;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = Peaceless.MODID)
public class ClientRegistryEvents {

    @SubscribeEvent
    public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(PeacelessClientExtensions.HARPY_FOOT_EXTENSIONS, PeacelessItems.HARPY_FOOT.get());
    }

    @SubscribeEvent
    private static void clientSetup(FMLClientSetupEvent event) {
        // The setup event is dispatched in parallel, so the predicate registration is queued with
        // enqueueWork. The queued task runs on the main thread after the event, which keeps writes
        // to the shared ItemProperties map off worker threads.
        event.enqueueWork(ClientRegistryEvents::registerItemModelPredicates);
    }

    private static void registerItemModelPredicates() {
        // The predicate gives 1.0 when the stack carries either the mod's ITEM component or
        // vanilla ENTITY_DATA, and 0.0 when it has neither. Item model overrides keyed on this
        // property pick a model by that value. Because the name is parsed with no namespace, it
        // falls into the default minecraft namespace.
        ItemProperties.register(PeacelessItems.HARPY_FOOT.get(), ResourceLocation.parse("grabbing"), (itemStack, clientLevel, livingEntity, seed) ->
            !itemStack.has(PeacelessDataComponentTypes.ITEM) && !itemStack.has(DataComponents.ENTITY_DATA) ? 0.0F : 1.0F
        );
    }

    @SubscribeEvent
    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with its mesh factory, so the model set can bake that mesh
        // when a renderer asks for the location.
        event.registerLayerDefinition(HarpyModel.LAYER_LOCATION, HarpyModel::createBodyLayer);
        event.registerLayerDefinition(ShadeModel.LAYER_LOCATION, ShadeModel::createBodyLayer);
        event.registerLayerDefinition(ShrapinModel.LAYER_LOCATION, ShrapinModel::createBodyLayer);
        event.registerLayerDefinition(MimicModel.LAYER_LOCATION, MimicModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Renderer constructors are passed as factories. They are called later with a renderer
        // context, not during this event.
        event.registerEntityRenderer(PeacelessEntityType.HARPY.get(), HarpyRenderer::new);
        event.registerEntityRenderer(PeacelessEntityType.SHADE.get(), ShadeRenderer::new);
        event.registerEntityRenderer(PeacelessEntityType.SHRAPIN.get(), ShrapinRenderer::new);
        event.registerEntityRenderer(PeacelessEntityType.SHRAPIN_SCUTE.get(), ShrapinScuteRenderer::new);
        event.registerEntityRenderer(PeacelessEntityType.MIMIC.get(), MimicRenderer::new);
        event.registerEntityRenderer(PeacelessEntityType.MIMIC_SPIT.get(), MimicSpitRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each provider is given the sprite set loaded for its particle type, and it draws its
        // particle textures from that set.
        event.registerSpriteSet(PeacelessParticleType.BLACK_POOF.get(), BlackExplodeParticle.Provider::new);
        event.registerSpriteSet(PeacelessParticleType.MIMIC_FLUID.get(), MimicFluidParticle.Provider::new);
    }

    @SubscribeEvent
    public static void onAdditional(ModelEvent.RegisterAdditional event) {
        // These three models belong to no block or item, so they are registered as standalone
        // models to get loaded and baked. The renderers then look them up by the same locations.
        for (ResourceLocation resourceLocation : List.of(ShrapinScuteRenderer.MODEL, ShrapinScuteRenderer.MODEL_GLOW, MimicSpitRenderer.MODEL)) {
            event.register(ModelResourceLocation.standalone(resourceLocation));
        }
    }
}
