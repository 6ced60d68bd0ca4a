package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ShadeTest {

    @Test
    void shrinksAndWeakensInDaylightAndGrowsBackUnderARoof() {
        ServerLevel level = Worlds.level();
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 0.5, 1, 0.5);
        Worlds.tickUntil(level, 80, () -> false);
        float p = shade.getTransformationProgress();
        assertTrue(p > 0.95F, "progress " + p);
        assertEquals(3.0F * Math.max(0.3F, 1 - p), shade.getBbHeight(), 1.0E-4);
        assertEquals(0.8F * Math.max(0.6F, 1 - p), shade.getBbWidth(), 1.0E-4);
        assertEquals(15 + 25 * (1 - p) * (1 - p), shade.getMaxHealth(), 1.0E-3);
        assertEquals(0.5 + 10 * (1 - p) * (1 - p), shade.getAttributeValue(Attributes.ATTACK_DAMAGE), 1.0E-3);
        assertEquals(0.225 + 0.2 * p * p, shade.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-3);

        level.setBlock(new BlockPos(0, 5, 0), Blocks.STONE.defaultBlockState(), 3);
        Worlds.tickUntil(level, 80, () -> false);
        p = shade.getTransformationProgress();
        assertTrue(p < 0.05F, "progress " + p);
        assertEquals(3.0F * (1 - p), shade.getBbHeight(), 1.0E-4);
        assertTrue(shade.getMaxHealth() > 38);
    }
}
