/*
 * Jade discovers this client plugin through its annotation, and the plugin tells Jade to describe
 * the shrapin scute entity by its picked result rather than by the entity itself.
 */
package com.zenrivo.peaceless.compat.jade;

import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.world.entity.EntityType;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.usePickedResult(PeacelessEntityType.SHRAPIN_SCUTE.get());
    }

}
