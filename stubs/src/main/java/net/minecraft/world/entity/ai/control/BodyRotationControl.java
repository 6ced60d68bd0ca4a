// Stand-in for Minecraft's BodyRotationControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    private final Mob mob;
    public BodyRotationControl(Mob mob) { this.mob = mob; }

    public void clientTick() {
        boolean moving = mob.getDeltaMovement().horizontalDistanceSqr() > 2.5000003E-7;
        if (moving) mob.setYBodyRot(mob.getYRot());
        float diff = Mth.clamp(Mth.wrapDegrees(mob.getYHeadRot() - mob.yBodyRot), -75.0F, 75.0F);
        // Snaps body at once; Minecraft turns it gradually after a pause.
        if (moving) mob.setYHeadRot(mob.yBodyRot + diff);
        else mob.setYBodyRot(mob.getYHeadRot() - diff);
    }
}
