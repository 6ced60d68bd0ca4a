// Stand-in for Minecraft's WrappedGoal.
package net.minecraft.world.entity.ai.goal;

/**
 * Not a Goal subclass here, unlike Minecraft's WrappedGoal, which extends Goal and forwards calls
 * to the wrapped goal.
 */
public class WrappedGoal {
    final Goal goal;
    final int priority;
    boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public void stop() {
        if (!isRunning) return;
        isRunning = false;
        goal.stop();
    }
}
