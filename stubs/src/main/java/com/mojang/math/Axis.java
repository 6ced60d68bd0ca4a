// Stand-in for Mojang's Axis (rotations as JOML quaternions).
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = f -> new Quaternionf().rotationX(f), YP = f -> new Quaternionf().rotationY(f), ZP = f -> new Quaternionf().rotationZ(f);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation(degrees * ((float) Math.PI / 180F)); }
}
