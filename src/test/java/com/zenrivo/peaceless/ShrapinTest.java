package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ShrapinTest {

    @Test
    void shieldsAHitThenFiresThreeVolleysAndCoolsDown() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 3.5, 1, 0.5);
        Shrapin shrapin = Worlds.spawn(level, PeacelessEntityType.SHRAPIN, 0.5, 1, 0.5);
        level.tick();

        assertTrue(shrapin.hurt(player.damageSources().mobAttack(player), 6));
        assertEquals(20, shrapin.getHealth());
        assertSame(player, shrapin.getTarget());
        level.tick();
        assertTrue(shrapin.animations().isPlaying(Shrapin.ATTACK));
        assertFalse(shrapin.hurt(player.damageSources().mobAttack(player), 6));

        AABB around = shrapin.getBoundingBox().inflate(3);
        assertTrue(Worlds.tickUntil(level, 60, () -> !level.getEntitiesOfClass(ShrapinScute.class, around).isEmpty()));
        assertEquals(40, shrapin.animations().getTick(Shrapin.ATTACK));
        List<ShrapinScute> volley = level.getEntitiesOfClass(ShrapinScute.class, around);
        assertTrue(Set.of(24, 25, 28).contains(volley.size()), "volley " + volley.size());
        assertTrue(volley.stream().allMatch(scute -> !scute.shouldDrop() && scute.getOwner() == shrapin));
        assertEquals(2.25, volley.stream().mapToDouble(scute -> scute.getDeltaMovement().lengthSqr()).min().orElse(0), 1.0E-6);

        assertTrue(Worlds.tickUntil(level, 100, () -> shrapin.getAttackCooldown() > 0));
        assertNull(shrapin.getTarget());
        assertEquals(70, shrapin.getAttackCooldown());
        shrapin.invulnerableTime = 0;
        assertTrue(shrapin.hurt(player.damageSources().mobAttack(player), 6));
        assertTrue(shrapin.getHealth() < 20);
        assertTrue(Worlds.tickUntil(level, 80, () -> shrapin.getAttackCooldown() == 0));
    }
}
