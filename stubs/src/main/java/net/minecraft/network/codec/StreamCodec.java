// Stand-in for Minecraft's StreamCodec (networking is not simulated).
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {}
