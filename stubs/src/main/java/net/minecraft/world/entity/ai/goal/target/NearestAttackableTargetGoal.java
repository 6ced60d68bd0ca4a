// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
    }

    @Override public boolean canUse() {
        if (mob.getRandom().nextInt(reducedTickDelay(10)) != 0) return false;
        double range = getFollowDistance(), best = range * range;
        target = null;
        for (T e : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4.0, range), e -> true)) {
            double d = mob.distanceToSqr(e);
            // Uses the full follow range for every candidate, while Minecraft's targeting
            // conditions shrink it by the target's visibility, as for invisible or sneaking
            // players.
            if (canAttack(e) && (!mustSee || mob.hasLineOfSight(e)) && d <= best) {
                best = d;
                target = e;
            }
        }
        return target != null;
    }

    @Override public void start() {
        mob.setTarget(target);
        super.start();
    }
}
