// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable private final Entity causingEntity;
    /**
     * Discards type and directEntity, which Minecraft keeps.
     */
    public DamageSource(String type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this.causingEntity = causingEntity; }
    @Nullable public Entity getEntity() { return causingEntity; }
}
