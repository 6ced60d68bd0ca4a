// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;

import java.util.*;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SpriteSet {
    public final List<TextureAtlasSprite> sprites = new ArrayList<>();
    public TextureAtlasSprite get(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / lifetime); }
}
