package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class HarpyTest {

    @Test
    void carriesAHostileOverThePlayerAndDropsItWithoutFallDamage() {
        ServerLevel level = Worlds.level();
        level.setDayTime(18000);
        ServerPlayer player = Worlds.player(level, 0, 1, 0);
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 16, 1, 0);
        Harpy harpy = Worlds.spawn(level, PeacelessEntityType.HARPY, 15, 1, 0);

        assertTrue(Worlds.tickUntil(level, 100, () -> shade.getVehicle() == harpy), "grabbed");
        assertEquals(harpy.getY() - shade.getBbHeight(), shade.getY(), 1.0E-6);
        assertTrue(Worlds.tickUntil(level, 300, () -> !shade.isPassenger()), "dropped");
        assertTrue(harpy.distanceToSqr(player) < 39.0625);
        assertTrue(shade.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        assertSame(player, shade.getTarget());
        assertTrue(Worlds.tickUntil(level, 100, shade::onGround), "landed");
        assertFalse(shade.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        assertEquals(shade.getMaxHealth(), shade.getHealth(), 1.0E-3);
    }
}
