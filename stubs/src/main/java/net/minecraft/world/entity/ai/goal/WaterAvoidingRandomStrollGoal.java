// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (inert).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    /**
     * Mob and speed are ignored, while Minecraft's goal stores them and claims the MOVE flag.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {}
    @Override public boolean canUse() { return false; }
}
