// Stand-in for Minecraft's Camera: a position and an orientation.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private final Quaternionf rotation = new Quaternionf();
    public Vec3 getPosition() { return position; }
    public Quaternionf rotation() { return rotation; }
}
