// Stand-in for Minecraft's BodyRotationControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl implements Control {
    private final Mob mob;
    public BodyRotationControl(Mob mob) { this.mob = mob; }

    public void clientTick() {
        float diff = Mth.clamp(Mth.wrapDegrees(mob.getYHeadRot() - mob.yBodyRot), -75.0F, 75.0F);
        if (mob.getDeltaMovement().horizontalDistanceSqr() > 2.5000003E-7) {
            mob.setYBodyRot(mob.getYRot());
            mob.setYHeadRot(mob.yBodyRot + Mth.clamp(Mth.wrapDegrees(mob.getYHeadRot() - mob.yBodyRot), -75.0F, 75.0F));
        } else {
            mob.setYBodyRot(mob.getYHeadRot() - diff);
        }
    }
}
