// Stand-in for Minecraft's Camera: a position and an orientation.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    public Vec3 getPosition() { return Vec3.ZERO; }
    public Quaternionf rotation() { return new Quaternionf(); }
}
