/*
 * Checks the Shrapin mob's attack cycle, lure, steering and saved state. In the first test a hit
 * is taken without loss of health and sets the target, an ATTACK animation then starts during
 * which hits are refused, scutes appear at tick 40 of it, and afterwards the target is cleared and
 * a 70-tick cooldown runs down to zero while hits land normally. The second test has it step one
 * block at a time toward a scute held in an off hand and be steered by a player standing on it.
 * The third checks saving of axis and cooldown, immunity to pushes, and a depth limit on spawning.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import java.util.List;
import java.util.Set;

import com.zenrivo.peaceless.registry.PeacelessItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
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

        // The hit counts as taken yet health stays at 20, so its damage is shielded; the attacker
        // becomes the target.
        assertTrue(shrapin.hurt(player.damageSources().mobAttack(player), 6));
        assertEquals(20, shrapin.getHealth());
        assertSame(player, shrapin.getTarget());
        level.tick();
        // One tick later the ATTACK animation plays, and during it hurt returns false.
        assertTrue(shrapin.animations().isPlaying(Shrapin.ATTACK));
        assertFalse(shrapin.hurt(player.damageSources().mobAttack(player), 6));

        AABB around = shrapin.getBoundingBox().inflate(3);
        // Waits up to 60 ticks for the first scutes within 3 blocks of its box.
        assertTrue(Worlds.tickUntil(level, 60, () -> !level.getEntitiesOfClass(ShrapinScute.class, around).isEmpty()));
        assertEquals(40, shrapin.animations().getTick(Shrapin.ATTACK));
        List<ShrapinScute> volley = level.getEntitiesOfClass(ShrapinScute.class, around);
        // Any of 24, 25 or 28 scutes is accepted for the volley.
        assertTrue(Set.of(24, 25, 28).contains(volley.size()), "volley " + volley.size());
        // Scutes it fires never drop items and name the Shrapin as their owner.
        assertTrue(volley.stream().allMatch(scute -> !scute.shouldDrop() && scute.getOwner() == shrapin));
        // The slowest scute moves at 1.5 blocks per tick, and 1.5 squared is 2.25.
        assertEquals(2.25, volley.stream().mapToDouble(scute -> scute.getDeltaMovement().lengthSqr()).min().orElse(0), 1.0E-6);

        // When the cooldown first turns positive it reads 70 and the target has been cleared.
        assertTrue(Worlds.tickUntil(level, 100, () -> shrapin.getAttackCooldown() > 0));
        assertNull(shrapin.getTarget());
        assertEquals(70, shrapin.getAttackCooldown());
        // Clearing invulnerableTime lets the next hit land at once; during the cooldown hits lower
        // health normally.
        shrapin.invulnerableTime = 0;
        assertTrue(shrapin.hurt(player.damageSources().mobAttack(player), 6));
        assertTrue(shrapin.getHealth() < 20);
        // The cooldown of 70 must reach 0 within 80 ticks.
        assertTrue(Worlds.tickUntil(level, 80, () -> shrapin.getAttackCooldown() == 0));
    }

    @Test
    void followsItsLureOneBlockAtATimeAndIsSteeredFromOnTop() {
        ServerLevel level = Worlds.level();
        Shrapin shrapin = Worlds.spawn(level, PeacelessEntityType.SHRAPIN, 0.5, 1, 0.5);
        ServerPlayer player = Worlds.player(level, 6.5, 1, 0.5);
        // A scute held in the off hand of a player six blocks east lures it.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(PeacelessItems.SHRAPIN_SCUTE.get()));
        assertTrue(Worlds.tickUntil(level, 200, () -> shrapin.getX() >= 1.5), "stepped east");
        // It moves exactly one whole block east, from x 0.5 to 1.5, with z unchanged.
        assertEquals(1.5, shrapin.getX(), 1.0E-9);
        assertEquals(0.5, shrapin.getZ(), 1.0E-9);

        // The player now stands on top of it at y 2, scute still in the off hand.
        player.moveTo(1.5, 2, 0.5);
        // Yaw 180 faces north, toward negative z.
        player.setYRot(180);
        assertTrue(Worlds.tickUntil(level, 200, () -> shrapin.getZ() <= -0.5), "steered north");
        assertEquals(-0.5, shrapin.getZ(), 1.0E-9);
        // The player on top is carried along, ending within 0.1 of z -0.5.
        assertEquals(-0.5, player.getZ(), 0.1);
    }

    @Test
    void savesItsAttackStateIgnoresPushesAndSpawnsOnlyDeep() {
        ServerLevel level = Worlds.level();
        Shrapin shrapin = Worlds.spawn(level, PeacelessEntityType.SHRAPIN, 0.5, 1, 0.5);
        // Both values must come back unchanged after saveWithoutId and load.
        shrapin.setAttackAxis(Direction.Axis.Z);
        shrapin.setAttackCooldown(33);
        CompoundTag tag = shrapin.saveWithoutId(new CompoundTag());
        Shrapin loaded = PeacelessEntityType.SHRAPIN.get().create(level);
        loaded.load(tag);
        assertEquals(Direction.Axis.Z, loaded.getAttackAxis());
        assertEquals(33, loaded.getAttackCooldown());

        // A push leaves its velocity at zero, yet it still has a solid box others collide with.
        shrapin.push(1, 0, 0);
        assertEquals(0, shrapin.getDeltaMovement().x);
        assertTrue(shrapin.canBeCollidedWith());

        // Both spots stand on stone; y 39 passes and y 40 fails, so the depth limit lies between
        // them.
        BlockPos deep = new BlockPos(0, 39, 0), high = new BlockPos(0, 40, 0);
        level.setBlock(deep.below(), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(high.below(), net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
        assertTrue(Shrapin.checkSpawnRules(PeacelessEntityType.SHRAPIN.get(), level, MobSpawnType.TRIAL_SPAWNER, deep, RandomSource.create()));
        assertFalse(Shrapin.checkSpawnRules(PeacelessEntityType.SHRAPIN.get(), level, MobSpawnType.TRIAL_SPAWNER, high, RandomSource.create()));
    }
}
