// Stand-in for Minecraft's PathType (the stand-in navigation uses BLOCKED, OPEN, WALKABLE, FENCE, LAVA, WATER).
package net.minecraft.world.level.pathfinder;

public enum PathType { BLOCKED, OPEN, WALKABLE, TRAPDOOR, FENCE, LAVA, WATER }
