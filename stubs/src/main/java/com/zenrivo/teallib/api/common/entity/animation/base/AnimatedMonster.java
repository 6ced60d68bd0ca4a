// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.animation.base;

import com.zenrivo.teallib.api.common.entity.animation.AnimationStates;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AnimatedMonster extends Monster {
    public final AnimationStates animations = new AnimationStates();
    protected AnimatedMonster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    public AnimationStates animations() { return animations; }

    @Override public void tick() {
        super.tick();
        animations.tick();
    }
}
