// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal (inert).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { this.setFlags(EnumSet.of(Flag.MOVE)); }
    @Override public boolean canUse() { return false; }
}
