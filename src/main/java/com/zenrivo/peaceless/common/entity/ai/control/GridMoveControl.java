/*
 * Move control that walks the mob to the center of the wanted block along one horizontal axis at a
 * time, which produces grid-like movement. Each tick it snaps onto the center once close enough,
 * and stop clears motion and waiting state.
 */
package com.zenrivo.peaceless.common.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class GridMoveControl extends MoveControl {

    public GridMoveControl(Mob entity) {
        super(entity);
    }

    public void tick() {
        if (!this.hasWanted()) return;

        // Step length per tick is the speed modifier times the movement speed times 0.1. For
        // example, 1.0 × 0.25 × 0.1 gives 0.025 blocks.
        float speed = (float)this.speedModifier * (float)this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.1F;

        double targetX = Mth.floor(this.getWantedX()) + 0.5;
        double targetY = Mth.floor(this.getWantedY());
        double targetZ = Mth.floor(this.getWantedZ()) + 0.5;

        double dx = targetX - this.mob.getX();
        double dz = targetZ - this.mob.getZ();

        // A squared distance below 0.001 means about 0.03 blocks horizontally. At that point the
        // mob snaps to the center at the floored Y and waits.
        if (dx * dx + dz * dz < 0.001) {
            this.mob.setPos(targetX, targetY, targetZ);
            this.mob.setDeltaMovement(Vec3.ZERO);
            this.operation = Operation.WAIT;
            return;
        }

        double moveX = 0, moveZ = 0;
        // The axis with the larger gap moves first. The step is clamped to the remaining gap so
        // the mob never overshoots the center.
        if (Math.abs(dx) >= Math.abs(dz)) {
            moveX = Math.copySign(Math.min(Math.abs(dx), speed), dx);
        } else {
            moveZ = Math.copySign(Math.min(Math.abs(dz), speed), dz);
        }

        this.mob.move(MoverType.SELF, new Vec3(moveX, 0, moveZ));
    }

    public void stop() {
        this.operation = Operation.WAIT;
        this.mob.setDeltaMovement(Vec3.ZERO);
    }
}
