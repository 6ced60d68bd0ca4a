// Stand-in for NeoForge's client start.
package net.neoforged.neoforge.client;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.WailaClientRegistration;

public class ClientStandIn {
    public static List<String> start(IEventBus modBus, List<Class<?>> wailaPluginClasses) {
        List<String> out = new ArrayList<>();
        Minecraft mc = new Minecraft(new ClientLevel());
        modBus.post(new RegisterClientExtensionsEvent()).getItems().keySet().forEach(i -> out.add("client item extensions: " + BuiltInRegistries.ITEM.getKey(i)));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        mc.getEntityModels().roots.keySet().forEach(loc -> out.add("layer definition: " + loc));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        mc.getEntityRenderDispatcher().renderers.forEach((type, r) -> out.add("entity renderer: " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + " -> " + r.getClass().getSimpleName()));
        modBus.post(new RegisterParticleProvidersEvent());
        mc.particleEngine.spriteSets.forEach((id, set) -> out.add("particle provider: " + id + " (" + set.sprites.size() + " sprites)"));
        modBus.post(new ModelEvent.RegisterAdditional()).models.forEach(m -> {
            String path = "assets/" + m.id().getNamespace() + "/models/" + m.id().getPath() + ".json";
            out.add("standalone model: " + m.id() + (Minecraft.readJson(path) != null ? "" : " (MISSING " + path + ")"));
        });
        out.add("client setup: ran " + modBus.post(new FMLClientSetupEvent()).runQueuedWork() + " queued task(s)");
        // Plugins come from the given class list and need a no-argument constructor, while Jade
        // finds them by the WailaPlugin annotation.
        for (Class<?> cls : wailaPluginClasses) {
            try {
                ((IWailaPlugin) cls.getDeclaredConstructor().newInstance()).registerClient(WailaClientRegistration.INSTANCE);
            } catch (ReflectiveOperationException ex) { throw new IllegalStateException("Cannot load Jade plugin " + cls.getName(), ex); }
            out.add("jade plugin " + cls.getSimpleName() + ": picked result for " + WailaClientRegistration.INSTANCE.pickedEntities.stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).toList());
        }
        return out;
    }
}
