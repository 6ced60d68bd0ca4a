/*
 * Mod entry point. The loader builds this class with the mod event bus, and the constructor
 * attaches every deferred register so that their entries are created during registration. The
 * static id helper builds resource locations in the mod's namespace for the other classes.
 */
package com.zenrivo.peaceless;

import com.mojang.logging.LogUtils;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessBlockEntityType;
import com.zenrivo.peaceless.registry.PeacelessBlocks;
import com.zenrivo.peaceless.registry.PeacelessCreativeTabs;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.peaceless.registry.PeacelessParticleType;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

@Mod(Peaceless.MODID)
public class Peaceless {
    public static final String MODID = "peaceless";
    public static final Logger LOGGER = LogUtils.getLogger();

    @NotNull
    public static ResourceLocation id(String id) {
        // For example, id("mimic") yields peaceless:mimic, which MimicModel uses as its layer
        // location.
        return ResourceLocation.fromNamespaceAndPath(MODID, id);
    }

    /**
     * Registers must be attached here, before registry events fire. A register that is never
     * attached to the bus leaves its holders unbound.
     */
    public Peaceless(IEventBus modEventBus, ModContainer modContainer) {
        PeacelessAttachments.DEF_REG.register(modEventBus);
        PeacelessEntityType.DEF_REG.register(modEventBus);
        PeacelessBlocks.DEF_REG.register(modEventBus);
        PeacelessItems.DEF_REG.register(modEventBus);
        PeacelessBlockEntityType.DEF_REG.register(modEventBus);
        PeacelessCreativeTabs.DEF_REG.register(modEventBus);
        PeacelessSoundEvents.DEF_REG.register(modEventBus);
        PeacelessParticleType.DEF_REG.register(modEventBus);
        PeacelessDataComponentTypes.DEF_REG.register(modEventBus);
    }

}
