/*
 * Shared setup for these tests: level() calls the loader with false and lays stone from -24 to 24
 * on x and z, player and spawn move a new entity into place before adding it, and tickUntil
 * advances the level until a condition holds or a tick budget runs out. Tests build the level
 * first and pass it to every other helper.
 */
package com.zenrivo.peaceless;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A stand-in world with the mod loaded as the loader loads it: a stone floor at y 0, day time.
 */
final class Worlds {
    static ServerLevel level() {
        StandInLoader.load(false);
        ServerLevel level = new ServerLevel();
        // That is 49 × 49 blocks; anything placed outside this square has nothing beneath it.
        for (int x = -24; x <= 24; x++) for (int z = -24; z <= 24; z++) level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        return level;
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        // The position is set before addFreshEntity, so the entity joins the level where it will
        // stand.
        player.moveTo(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    static <T extends Entity> T spawn(ServerLevel level, DeferredHolder<EntityType<?>, EntityType<T>> type, double x, double y, double z) {
        T entity = type.get().create(level);
        entity.moveTo(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Checks before each tick and once more after the last, so an already true condition returns
     * at once without ticking; maxTicks 5 means up to 5 ticks and 6 checks. Passing () -> false
     * just runs all ticks and returns false.
     */
    static boolean tickUntil(ServerLevel level, int maxTicks, BooleanSupplier condition) {
        for (int i = 0; i < maxTicks; i++) {
            if (condition.getAsBoolean()) return true;
            level.tick();
        }
        return condition.getAsBoolean();
    }
}
