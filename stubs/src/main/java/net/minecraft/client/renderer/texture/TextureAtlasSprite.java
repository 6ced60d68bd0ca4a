// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name and the two U bounds, unlike Minecraft's sprite class, which also carries V
 * bounds and the sprite contents.
 */
public record TextureAtlasSprite(ResourceLocation name, float u0, float u1) {}
