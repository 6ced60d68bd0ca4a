// Stand-in for Minecraft's PathType (the stand-in navigation uses BLOCKED, OPEN, WALKABLE, FENCE, LAVA, WATER).
package net.minecraft.world.level.pathfinder;

public enum PathType {
    BLOCKED, OPEN, WALKABLE, WALKABLE_DOOR, TRAPDOOR, FENCE, LAVA, WATER, WATER_BORDER, DANGER_FIRE, DAMAGE_FIRE,
    DANGER_OTHER, DAMAGE_OTHER, DOOR_OPEN, DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED, LEAVES
}
