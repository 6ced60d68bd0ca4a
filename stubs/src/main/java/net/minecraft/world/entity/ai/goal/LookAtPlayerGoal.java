// Stand-in for Minecraft's LookAtPlayerGoal (inert).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    /**
     * All arguments are ignored and no flags are set, while Minecraft's goal keeps them and claims
     * the LOOK flag.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {}
    @Override public boolean canUse() { return false; }
}
