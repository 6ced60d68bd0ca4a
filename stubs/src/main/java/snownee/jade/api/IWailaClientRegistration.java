// Stand-in for Jade's IWailaClientRegistration.
package snownee.jade.api;

import net.minecraft.world.entity.EntityType;

public interface IWailaClientRegistration {
    void usePickedResult(EntityType<?> entityType);
}
