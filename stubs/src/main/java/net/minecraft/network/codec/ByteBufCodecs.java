// Stand-in for Minecraft's ByteBufCodecs (networking is not simulated).
package net.minecraft.network.codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface ByteBufCodecs {
    static <B, T> StreamCodec<B, T> registry(ResourceKey<? extends Registry<T>> registryKey) { return new StreamCodec<>() {}; }
}
