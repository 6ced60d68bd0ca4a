// Stand-in for Minecraft's GoalSelector (no profiler).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void tick() {
        // Stops only goals that can no longer continue, while Minecraft's selector also stops
        // goals that use a disabled control flag, which this stub cannot disable.
        for (WrappedGoal w : availableGoals) if (w.isRunning && !w.goal.canContinueToUse()) w.stop();
        lockedFlags.values().removeIf(w -> !w.isRunning);
        for (WrappedGoal w : availableGoals) {
            if (w.isRunning || w.goal.getFlags().stream().anyMatch(f -> lockedFlags.containsKey(f) && lockedFlags.get(f).priority <= w.priority) || !w.goal.canUse()) continue;
            for (Goal.Flag flag : w.goal.getFlags()) {
                WrappedGoal old = lockedFlags.put(flag, w);
                if (old != null) old.stop();
            }
            w.isRunning = true;
            w.goal.start();
        }
        tickRunningGoals(true);
    }

    public void tickRunningGoals(boolean tickAllRunning) {
        for (WrappedGoal w : availableGoals) if (w.isRunning && (tickAllRunning || w.goal.requiresUpdateEveryTick())) w.goal.tick();
    }
}
