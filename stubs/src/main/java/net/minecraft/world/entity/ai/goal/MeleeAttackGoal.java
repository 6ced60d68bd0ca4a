// Stand-in for Minecraft's MeleeAttackGoal (follows only a seen target).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private Path path;
    private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;
    private long lastCanUseCheck = -20;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean canUse() {
        if (mob.tickCount - lastCanUseCheck < 20) return false;
        lastCanUseCheck = mob.tickCount;
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) return false;
        path = mob.getNavigation().createPath(target, 0);
        return path != null || mob.isWithinMeleeAttackRange(target);
    }

    @Override public boolean canContinueToUse() { return mob.getTarget() != null && mob.getTarget().isAlive() && !mob.getNavigation().isDone(); }

    /**
     * Never marks the mob aggressive, while Minecraft's goal sets that flag on start and clears it
     * on stop.
     */
    @Override public void start() {
        mob.getNavigation().moveTo(path, speedModifier);
        ticksUntilNextPathRecalculation = ticksUntilNextAttack = 0;
    }

    @Override public void stop() {
        if (mob.getTarget() instanceof Player p && (p.isCreative() || p.isSpectator())) mob.setTarget(null);
        mob.getNavigation().stop();
    }

    @Override public boolean requiresUpdateEveryTick() { return true; }

    @Override public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        if (--ticksUntilNextPathRecalculation <= 0 && mob.hasLineOfSight(target)) {
            // Waits 4 to 10 ticks whatever the distance, while Minecraft's goal adds extra delay
            // when the target is far away.
            ticksUntilNextPathRecalculation = 4 + mob.getRandom().nextInt(7);
            if (!mob.getNavigation().moveTo(target, speedModifier)) ticksUntilNextPathRecalculation += 15;
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack > 0 || !mob.isWithinMeleeAttackRange(target) || !mob.hasLineOfSight(target)) return;
        ticksUntilNextAttack = 20;
        mob.swing(InteractionHand.MAIN_HAND);
        mob.doHurtTarget(target);
    }
}
