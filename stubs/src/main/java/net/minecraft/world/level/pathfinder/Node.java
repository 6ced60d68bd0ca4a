// Stand-in for Minecraft's pathfinder Node.
package net.minecraft.world.level.pathfinder;

public record Node(int x, int y, int z) {}
