// Stand-in for Minecraft's MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected Operation operation = Operation.WAIT;
    public MoveControl(Mob mob) { this.mob = mob; }
    public boolean hasWanted() { return operation == Operation.MOVE_TO; }
    public double getWantedX() { return wantedX; }
    public double getWantedY() { return wantedY; }
    public double getWantedZ() { return wantedZ; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        operation = Operation.MOVE_TO;
    }

    public void tick() {
        double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dy = wantedY - mob.getY();
        if (operation != Operation.MOVE_TO || dx * dx + dy * dy + dz * dz < 2.5000003E-7F) {
            operation = Operation.WAIT;
            mob.setZza(0.0F);
            return;
        }
        operation = Operation.WAIT;
        mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, 90.0F));
        mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
        if (dy > mob.maxUpStep() && dx * dx + dz * dz < Math.max(1.0F, mob.getBbWidth())) mob.getJumpControl().jump();
    }

    protected float rotlerp(float current, float target, float maxChange) {
        float result = current + Mth.clamp(Mth.wrapDegrees(target - current), -maxChange, maxChange);
        return result < 0.0F ? result + 360.0F : result > 360.0F ? result - 360.0F : result;
    }

    /**
     * Only WAIT and MOVE_TO exist in this stub, while Minecraft's MoveControl also has STRAFE and
     * JUMPING operations, so strafing and jump follow-through never happen here.
     */
    public enum Operation { WAIT, MOVE_TO }
}
