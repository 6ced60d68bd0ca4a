/*
 * Drives the Shade in a level from Worlds and checks how its transformation progress p reshapes
 * it: height, width, health, damage and speed follow formulas in p, which climbs in open daylight
 * and falls again under a roof. Further tests check that a hit blinds only at low p, that p,
 * health and damage survive a save and load, that pathfinding respects its current height and
 * avoids lava, and that the spawn check passes underground but fails on peaceful.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ShadeTest {

    @Test
    void shrinksAndWeakensInDaylightAndGrowsBackUnderARoof() {
        ServerLevel level = Worlds.level();
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 0.5, 1, 0.5);
        // The condition never holds, so this just runs all 80 ticks in the open for p to rise.
        Worlds.tickUntil(level, 80, () -> false);
        float p = shade.getTransformationProgress();
        assertTrue(p > 0.95F, "progress " + p);
        // Height is 3.0 × max(0.3, 1 - p): at p = 0.97, 1 - p = 0.03 is under the 0.3 floor, so
        // height is 3.0 × 0.3 = 0.9.
        assertEquals(3.0F * Math.max(0.3F, 1 - p), shade.getBbHeight(), 1.0E-4);
        // Width has its own floor of 0.6: near p = 1 it stays at 0.8 × 0.6 = 0.48.
        assertEquals(0.8F * Math.max(0.6F, 1 - p), shade.getBbWidth(), 1.0E-4);
        // Health falls along a square from 40 at p = 0 to 15 at p = 1; p = 0.97 gives 15 + 25 ×
        // 0.0009 ≈ 15.02.
        assertEquals(15 + 25 * (1 - p) * (1 - p), shade.getMaxHealth(), 1.0E-3);
        // Damage goes from 10.5 at p = 0 down to 0.5 at p = 1.
        assertEquals(0.5 + 10 * (1 - p) * (1 - p), shade.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-3);
        // Speed rises the other way, from 0.225 at p = 0 to 0.425 at p = 1.
        assertEquals(0.225 + 0.2 * p * p, shade.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-3);

        // Stone at y 5 over the Shade shuts out the sky, so p should fall back.
        level.setBlock(new BlockPos(0, 5, 0), Blocks.STONE.defaultBlockState(), 3);
        Worlds.tickUntil(level, 80, () -> false);
        p = shade.getTransformationProgress();
        assertTrue(p < 0.05F, "progress " + p);
        // Once 1 - p exceeds 0.95 the 0.3 floor no longer applies, so height is plain 3.0 × (1 -
        // p).
        assertEquals(3.0F * (1 - p), shade.getBbHeight(), 1.0E-4);
        // Max health climbs back toward 40, its value at p = 0.
        assertTrue(shade.getMaxHealth() > 38);
        Shade loaded = PeacelessEntityType.SHADE.get().create(level);
        // A newly created Shade loaded from the saved tag must come back with the same max health,
        // current health and attack damage.
        loaded.load(shade.saveWithoutId(new CompoundTag()));
        assertEquals(shade.getMaxHealth(), loaded.getMaxHealth());
        assertEquals(shade.getHealth(), loaded.getHealth());
        assertEquals(shade.getAttributeValue(Attributes.ATTACK_DAMAGE), loaded.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void blindsOnlyWhileLargeAndSavesItsProgress() {
        ServerLevel level = Worlds.level();
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 0.5, 1, 0.5);
        // Both players stand one block east of the Shade, within reach of doHurtTarget.
        ServerPlayer large = Worlds.player(level, 1.5, 1, 0.5), small = Worlds.player(level, 1.5, 1, 0.5);
        shade.setTransformationProgress(0.25F);
        // At p = 0.25 the Shade still counts as large, so its hit blinds for 40 ticks.
        shade.doHurtTarget(large);
        assertEquals(40, large.getEffect(MobEffects.BLINDNESS).getDuration());
        shade.setTransformationProgress(0.75F);
        // At p = 0.75 it is small and the hit gives no blindness; these two tests do not pin the
        // exact threshold between 0.25 and 0.75.
        shade.doHurtTarget(small);
        assertFalse(small.hasEffect(MobEffects.BLINDNESS));
        // Pitch rises with p as 0.75 + 1.5p: at p = 0.75 that is 0.75 + 1.125 = 1.875.
        assertEquals(0.75F + 1.5F * 0.75F, shade.getVoicePitch(), 1.0E-6);

        CompoundTag tag = shade.saveWithoutId(new CompoundTag());
        Shade loaded = PeacelessEntityType.SHADE.get().create(level);
        loaded.load(tag);
        assertEquals(0.75F, loaded.getTransformationProgress());
    }

    @Test
    void navigatesOnlyWhereItFitsAndAvoidsLava() {
        ServerLevel level = Worlds.level();
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 0.5, 1, 0.5);
        // Lava fills the target block itself, so no path may end there.
        level.setBlock(new BlockPos(5, 1, 0), Blocks.LAVA.defaultBlockState(), 3);
        assertNull(shade.getNavigation().createPath(new BlockPos(5, 1, 0), 0));
        // Stone at y 3 leaves two free blocks above (-5, 1, 0), too low for the Shade at this
        // point, so no path is found.
        level.setBlock(new BlockPos(-5, 3, 0), Blocks.STONE.defaultBlockState(), 3);
        assertNull(shade.getNavigation().createPath(new BlockPos(-5, 1, 0), 0));
        // At p = 0.6 height is 3.0 × 0.4 = 1.2, under the two free blocks, so a path now exists.
        shade.setTransformationProgress(0.6F);
        assertNotNull(shade.getNavigation().createPath(new BlockPos(-5, 1, 0), 0));
    }

    @Test
    void spawnsOutsidePeacefulAndAlwaysPassesTheRollUnderground() {
        ServerLevel level = Worlds.level();
        BlockPos deep = new BlockPos(0, -10, 0);
        level.setBlock(deep.below(), Blocks.STONE.defaultBlockState(), 3);
        // At y -10 twenty checks with fresh random sources must all pass.
        for (int i = 0; i < 20; i++) assertTrue(Shade.checkSpawnRules(PeacelessEntityType.SHADE.get(), level, MobSpawnType.TRIAL_SPAWNER, deep, RandomSource.create()));
        // Only the difficulty changes, so peaceful alone must make the same check fail.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(Shade.checkSpawnRules(PeacelessEntityType.SHADE.get(), level, MobSpawnType.TRIAL_SPAWNER, deep, RandomSource.create()));
    }
}
