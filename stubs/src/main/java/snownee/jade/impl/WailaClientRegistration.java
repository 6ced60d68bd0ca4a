// Stand-in for Jade's client registration.
package snownee.jade.impl;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

import snownee.jade.api.IWailaClientRegistration;

public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
    public final Set<EntityType<?>> pickedEntities = new LinkedHashSet<>();
    @Override public void usePickedResult(EntityType<?> entityType) { pickedEntities.add(entityType); }
    public ItemStack getPickedResult(Entity entity) { return pickedEntities.contains(entity.getType()) ? entity.getPickedResult(new EntityHitResult(entity)) : null; }
}
