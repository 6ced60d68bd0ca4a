/*
 * Loads the mod and checks that its content reached the game registries: entry counts in the mod's
 * namespace for each registry, that every deferred holder is bound, the creative tab's icon and
 * item order, and the default attribute, spawn placement and dispenser behavior registrations.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.registry.*;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    /**
     * Counts only keys whose namespace equals MODID, so entries from the game or other mods do not
     * change the totals.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(Peaceless.MODID)).count();
    }

    @Test
    void loadingRegistersAllContent() {
        StandInLoader loader = StandInLoader.load(false);
        assertEquals(Peaceless.MODID, loader.modId);
        assertEquals(6, count(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(4, count(BuiltInRegistries.BLOCK));
        assertEquals(11, count(BuiltInRegistries.ITEM));
        assertEquals(1, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(42, count(BuiltInRegistries.SOUND_EVENT));
        assertEquals(2, count(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(1, count(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(2, count(NeoForgeRegistries.ATTACHMENT_TYPES));
        assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Every entry of each listed deferred register must be bound; the holder id is passed as
        // the failure message so an unbound entry is named.
        Stream.of(PeacelessAttachments.DEF_REG, PeacelessEntityType.DEF_REG, PeacelessBlocks.DEF_REG, PeacelessItems.DEF_REG, PeacelessBlockEntityType.DEF_REG, PeacelessCreativeTabs.DEF_REG, PeacelessSoundEvents.DEF_REG, PeacelessParticleType.DEF_REG, PeacelessDataComponentTypes.DEF_REG)
                .flatMap(register -> register.getEntries().stream()).forEach(holder -> assertTrue(holder.isBound(), holder.getId().toString()));

        CreativeModeTab tab = PeacelessCreativeTabs.TAB.get();
        assertSame(PeacelessItems.HARPY_SPAWN_EGG.get(), tab.getIconItem().getItem());
        // The display items are compared as an ordered list, so adding, removing or reordering tab
        // entries fails this assertion.
        assertEquals(List.of("harpy_spawn_egg", "harpy_foot", "shade_spawn_egg", "shrapin_spawn_egg", "shrapin_scute", "shrapin_scute_block", "shrapin_scute_stairs", "shrapin_scute_slab", "scatterer", "mimic_spawn_egg", "mimic_bucket"),
                tab.getDisplayItems().stream().map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList());

        // The four mobs need default attribute suppliers; spawn placements exist for harpy, shade
        // and shrapin but must not exist for the mimic.
        Stream.of(PeacelessEntityType.HARPY, PeacelessEntityType.SHADE, PeacelessEntityType.SHRAPIN, PeacelessEntityType.MIMIC).map(DeferredHolder::get).forEach(type -> assertTrue(DefaultAttributes.hasSupplier(type), type.toString()));
        assertTrue(SpawnPlacements.hasPlacement(PeacelessEntityType.HARPY.get()) && SpawnPlacements.hasPlacement(PeacelessEntityType.SHADE.get()) && SpawnPlacements.hasPlacement(PeacelessEntityType.SHRAPIN.get()));
        assertFalse(SpawnPlacements.hasPlacement(PeacelessEntityType.MIMIC.get()));
        // Shrapin scutes and mimic buckets each have a dispenser behavior registered.
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(PeacelessItems.SHRAPIN_SCUTE.get()));
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(PeacelessItems.MIMIC_BUCKET.get()));
    }
}
