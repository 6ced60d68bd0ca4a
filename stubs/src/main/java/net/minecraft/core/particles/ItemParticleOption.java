// Stand-in for Minecraft's ItemParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

/**
 * Exposes the stack as itemStack(), where Minecraft's class names the getter getItem().
 */
public record ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) implements ParticleOptions {
    @Override public ParticleType<ItemParticleOption> getType() { return type; }
}
