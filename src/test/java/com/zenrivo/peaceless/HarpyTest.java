/*
 * Runs harpy behavior in a server world by spawning entities, advancing ticks until a condition
 * holds within a tick budget, then checking positions, passengers, health and the DROPPED_BY_HARPY
 * attachment. Each carrying test first sets day time 18000; the torpor test starts from the
 * level's own time and sets 18000 only at the end to wake the harpy. Saving with saveWithoutId and
 * loading into a freshly created entity checks that the attachment and the torpor flag survive
 * serialization.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class HarpyTest {

    @Test
    void carriesAHostileOverThePlayerAndDropsItWithoutFallDamage() {
        ServerLevel level = Worlds.level();
        level.setDayTime(18000);
        ServerPlayer player = Worlds.player(level, 0, 1, 0);
        // The shade stands one block beyond the harpy, 24 blocks from the player, so the harpy has
        // a hostile to grab before it reaches the player.
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 24, 1, 0);
        Harpy harpy = Worlds.spawn(level, PeacelessEntityType.HARPY, 23, 1, 0);

        assertTrue(Worlds.tickUntil(level, 100, () -> shade.getVehicle() == harpy), "grabbed");
        // While carried, the shade hangs below the harpy: its y is the harpy's y minus the shade's
        // bounding-box height.
        assertEquals(harpy.getY() - shade.getBbHeight(), shade.getY(), 1.0E-6);
        assertTrue(Worlds.tickUntil(level, 300, () -> !shade.isPassenger()), "dropped");
        // 39.0625 is 6.25 squared, so the drop must happen within 6.25 blocks of the player.
        assertTrue(harpy.distanceToSqr(player) < 39.0625);
        // 0.25 is 0.5 squared: the shade ends within half a block of the harpy's dismount spot for
        // it.
        assertTrue(shade.position().distanceToSqr(harpy.getDismountLocationForPassenger(shade)) < 0.25, "dismounted under the harpy");
        // The flag is set right after the drop and survives a save and load into a fresh shade.
        assertTrue(shade.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        Shade loaded = PeacelessEntityType.SHADE.get().create(level);
        loaded.load(shade.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        assertSame(player, shade.getTarget());
        // Landing clears the flag, and health still at maximum shows the fall dealt no damage.
        assertTrue(Worlds.tickUntil(level, 100, shade::onGround), "landed");
        assertFalse(shade.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        assertEquals(shade.getMaxHealth(), shade.getHealth(), 1.0E-3);
    }

    @Test
    void grabsTheTargetItselfWhenNoHostileIsNearAndLetsItFallNormally() {
        ServerLevel level = Worlds.level();
        level.setDayTime(18000);
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        Harpy harpy = Worlds.spawn(level, PeacelessEntityType.HARPY, 1.5, 1, 0.5);
        assertTrue(Worlds.tickUntil(level, 200, () -> player.getVehicle() == harpy), "grabbed");
        assertSame(harpy, player.getVehicle());
        assertTrue(Worlds.tickUntil(level, 60, () -> !player.isPassenger()), "dropped");
        // A player dropped by the harpy gets no flag, so the landing within 100 ticks deals fall
        // damage while the harpy's health stays full.
        assertFalse(player.getData(PeacelessAttachments.DROPPED_BY_HARPY));
        assertTrue(Worlds.tickUntil(level, 100, player::onGround));
        assertTrue(player.getHealth() < player.getMaxHealth(), "fall damage");
        assertEquals(harpy.getMaxHealth(), harpy.getHealth());
    }

    @Test
    void sleepsInTheShadeByDayAndWakesAtNightOrWhenHurt() {
        ServerLevel level = Worlds.level();
        // A 3×3 stone roof at y=3 over x 3 to 5 and z -1 to 1 makes the shade the harpy looks for.
        for (int x = 3; x <= 5; x++) for (int z = -1; z <= 1; z++) level.setBlock(new BlockPos(x, 3, z), Blocks.STONE.defaultBlockState(), 3);
        Harpy harpy = Worlds.spawn(level, PeacelessEntityType.HARPY, 0.5, 1, 0.5);
        assertTrue(Worlds.tickUntil(level, 300, harpy::isInTorpor), "torpor");
        // 2.25 is 1.5 squared: the harpy rests within 1.5 blocks of (3.5,1,0.5), the roof's
        // western column.
        assertTrue(harpy.distanceToSqr(3.5, 1, 0.5) < 2.25, "next to the shaded cell");
        CompoundTag tag = harpy.saveWithoutId(new CompoundTag());
        // Torpor is written under the Torpor key and restored by load into a new harpy.
        assertTrue(tag.getBoolean("Torpor"));
        Harpy loaded = PeacelessEntityType.HARPY.get().create(level);
        loaded.load(tag);
        assertTrue(loaded.isInTorpor());

        // One point of damage attributed to the loaded harpy ends torpor at once.
        harpy.hurt(harpy.damageSources().mobAttack(loaded), 1);
        assertFalse(harpy.isInTorpor());
        loaded.discard();
        // Under the unchanged roof the harpy falls back into torpor within 300 ticks; switching to
        // night then wakes it within 10.
        assertTrue(Worlds.tickUntil(level, 300, harpy::isInTorpor), "torpor again");
        level.setDayTime(18000);
        assertTrue(Worlds.tickUntil(level, 10, () -> !harpy.isInTorpor()), "woken at night");
    }

    @Test
    void spawnsOnlyOutsidePeacefulWhereSkyLightReaches() {
        ServerLevel level = Worlds.level();
        level.setDayTime(18000);
        BlockPos open = new BlockPos(0, 1, 0);
        RandomSource random = RandomSource.create();
        // At night with open sky above (0,1,0) the check passes; stone at (0,4,0) cuts off sky
        // light and fails it; removing the stone but switching to peaceful fails it again.
        assertTrue(Harpy.checkSpawnRules(PeacelessEntityType.HARPY.get(), level, MobSpawnType.TRIAL_SPAWNER, open, random));
        level.setBlock(open.offset(0, 3, 0), Blocks.STONE.defaultBlockState(), 3);
        assertFalse(Harpy.checkSpawnRules(PeacelessEntityType.HARPY.get(), level, MobSpawnType.TRIAL_SPAWNER, open, random));
        level.setBlock(open.offset(0, 3, 0), Blocks.AIR.defaultBlockState(), 3);
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(Harpy.checkSpawnRules(PeacelessEntityType.HARPY.get(), level, MobSpawnType.TRIAL_SPAWNER, open, random));
    }

    @Test
    void letsGoOfAThrownMobAsSoonAsItIsHurt() {
        ServerLevel level = Worlds.level();
        level.setDayTime(18000);
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, 24, 1, 0);
        Harpy harpy = Worlds.spawn(level, PeacelessEntityType.HARPY, 23, 1, 0);
        assertTrue(Worlds.tickUntil(level, 100, () -> shade.getVehicle() == harpy));
        // One point of damage from the player makes the harpy let go within a single level tick,
        // and the shade is flagged as dropped.
        shade.hurt(player.damageSources().mobAttack(player), 1);
        level.tick();
        assertFalse(shade.isPassenger());
        assertTrue(shade.getData(PeacelessAttachments.DROPPED_BY_HARPY));
    }
}
