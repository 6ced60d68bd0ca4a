// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.misc.base;

import com.zenrivo.teallib.api.common.entity.animation.base.AnimatedMonster;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AnimatedVariantMonster extends AnimatedMonster {
    protected AnimatedVariantMonster(EntityType<? extends AnimatedVariantMonster> type, Level level) { super(type, level); }
    public abstract ResourceLocation getDefaultVariant();
}
