// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0), FIRE = new MapColor(4), DIRT = new MapColor(10), STONE = new MapColor(11), WATER = new MapColor(12), TERRACOTTA_CYAN = new MapColor(46);
    public final int id;
    private MapColor(int id) { this.id = id; }
}
