/*
 * Registers attributes for four mob types, ground spawn rules for three of them, and dispenser
 * behaviors for the scute and mimic bucket items.
 */
package com.zenrivo.peaceless.common.event;

import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;
import com.zenrivo.teallib.api.common.item.CatchableMobBucketItem;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "peaceless")
public class CommonRegistryEvents {

    @SubscribeEvent
    public static void registerEntityAttribute(EntityAttributeCreationEvent event) {
        event.put(PeacelessEntityType.HARPY.get(), Harpy.createAttributes().build());
        event.put(PeacelessEntityType.SHADE.get(), Shade.createAttributes().build());
        event.put(PeacelessEntityType.SHRAPIN.get(), Shrapin.createAttributes().build());
        event.put(PeacelessEntityType.MIMIC.get(), Mimic.createAttributes().build());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Operation.AND keeps any existing placement predicate and also requires the mob's own
        // checkSpawnRules. Spawn height comes from the highest motion-blocking block, ignoring
        // leaves.
        event.register(PeacelessEntityType.HARPY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Harpy::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.AND);
        event.register(PeacelessEntityType.SHADE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Shade::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.AND);
        event.register(PeacelessEntityType.SHRAPIN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Shrapin::checkSpawnRules, RegisterSpawnPlacementsEvent.Operation.AND);
    }

    /**
     * Runs each time tags are reloaded, registering the same behaviors again into the dispenser's
     * map, which replaces the earlier entries.
     */
    @SubscribeEvent
    public static void registerDispenserBehaviors(TagsUpdatedEvent event) {
        // Dispensers fire the scute as a projectile instead of ejecting it as an item.
        DispenserBlock.registerProjectileBehavior(PeacelessItems.SHRAPIN_SCUTE.get());

        // The mimic bucket uses the shared dispense behavior from the library's catchable bucket
        // item.
        DispenserBlock.registerBehavior(PeacelessItems.MIMIC_BUCKET.get(), CatchableMobBucketItem.DISPENSE_ITEM_BEHAVIOR);
    }

}
