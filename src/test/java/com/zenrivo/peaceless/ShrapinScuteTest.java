/*
 * Exercises the shrapin scute projectile. Thrown by a player it sticks to a stone wall, anchoring
 * on one face with a small box, and breaks while launching whoever lands on it. Flown by hand
 * through fly, it breaks into a drop when too slow, breaks when its anchor block is removed, keeps
 * anchor and drop flag through saving, hits a Shade for 10, breaks when hurt, passes a scute slab
 * without sticking, and resolves to its item through Jade's picked-result lookup.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.registry.PeacelessEntityType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.fml.loading.StandInLoader;
import snownee.jade.impl.WailaClientRegistration;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ShrapinScuteTest {

    @Test
    void thrownScuteSticksToAWallAndLaunchesWhoeverStepsOnIt() {
        ServerLevel level = Worlds.level();
        // A three-block stone column at x 5, y 1 to 3, forms the wall the thrown scute meets.
        for (int y = 1; y <= 3; y++) level.setBlock(new BlockPos(5, y, 0), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        player.setYRot(-90);
        ItemStack stack = new ItemStack(PeacelessItems.SHRAPIN_SCUTE.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Throwing uses up one scute of the two in the stack.
        player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount());

        AABB area = new AABB(-2, 0, -2, 6, 4, 2);
        assertTrue(Worlds.tickUntil(level, 20, () -> level.getEntitiesOfClass(ShrapinScute.class, area).stream().anyMatch(ShrapinScute::inGround)));
        ShrapinScute scute = level.getEntitiesOfClass(ShrapinScute.class, area).get(0);
        // It anchors on the middle block of the wall, on the west face that looks back at the
        // thrower.
        assertEquals(new BlockPos(5, 2, 0), scute.getAnchorPos().orElseThrow());
        assertEquals(Direction.WEST, scute.getAnchorFace());
        // x 4.7 is 0.3 west of the wall face at x 5.
        assertEquals(4.7, scute.getX(), 1.0E-6);
        // An anchored scute has a box only 0.2 high.
        assertEquals(0.2, scute.getBbHeight(), 1.0E-6);

        // The jumper starts just above the stuck scute at y 3.3 and falls onto it.
        ServerPlayer jumper = Worlds.player(level, 4.7, 3.3, 0.5);
        assertTrue(Worlds.tickUntil(level, 20, scute::isRemoved), "broken by the jump");
        // Landing on it launches the player upward at more than 0.5 blocks per tick.
        assertTrue(jumper.getDeltaMovement().y > 0.5);
        assertTrue(level.getEntitiesOfClass(ShrapinScute.class, area).isEmpty());
    }

    /**
     * Spawns a scute at (x, 2, 0.5) moving along x at dx blocks per tick with no vertical speed.
     */
    static ShrapinScute fly(ServerLevel level, double x, double dx) {
        ShrapinScute scute = new ShrapinScute(level, x, 2, 0.5);
        scute.setDeltaMovement(dx, 0, 0);
        level.addFreshEntity(scute);
        return scute;
    }

    @Test
    void breaksWhenSlowUnheldOrHurtAndHitsEntitiesForTen() {
        ServerLevel level = Worlds.level();
        AABB all = new AABB(-20, -5, -20, 20, 20, 20);
        // At 0.5 per tick it counts as too slow and breaks on the first tick, leaving one item
        // entity.
        ShrapinScute slow = fly(level, 0.5, 0.5);
        level.tick();
        assertTrue(slow.isRemoved());
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, all).size());

        level.setBlock(new BlockPos(6, 2, 0), Blocks.STONE.defaultBlockState(), 3);
        // Starting at x 3.5 at 1.5 per tick, it reaches the stone at x 6 within a few ticks.
        ShrapinScute stuck = fly(level, 3.5, 1.5);
        // With dropping turned off its later break adds no item, so the count below stays 1.
        stuck.setShouldDrop(false);
        assertTrue(Worlds.tickUntil(level, 5, stuck::inGround));
        // Saved while still anchored, before its block is removed.
        CompoundTag saved = stuck.saveWithoutId(new CompoundTag());
        // Removing the anchor block makes it break on the next tick.
        level.setBlock(new BlockPos(6, 2, 0), Blocks.AIR.defaultBlockState(), 3);
        level.tick();
        assertTrue(stuck.isRemoved());
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, all).size());
        ShrapinScute loaded = PeacelessEntityType.SHRAPIN_SCUTE.get().create(level);
        loaded.load(saved);
        assertEquals(new BlockPos(6, 2, 0), loaded.getAnchorPos().orElseThrow());
        // Both the anchor position and the no-drop flag survive saving and loading.
        assertFalse(loaded.shouldDrop());

        Shade shade = Worlds.spawn(level, PeacelessEntityType.SHADE, -3.5, 1, 0.5);
        // Flies west from x -0.5 at 1.5 per tick into the Shade standing at x -3.5.
        ShrapinScute hit = fly(level, -0.5, -1.5);
        assertTrue(Worlds.tickUntil(level, 5, hit::isRemoved));
        // A hit takes exactly 10 health off the Shade.
        assertEquals(10, shade.getMaxHealth() - shade.getHealth(), 1.0E-4);
        ShrapinScute hurt = fly(level, 0.5, 1.5);
        // Any damage, here 1 point from a mob attack, breaks it at once.
        hurt.hurt(shade.damageSources().mobAttack(shade), 1);
        assertTrue(hurt.isRemoved());

        level.setBlock(new BlockPos(-6, 2, 0), com.zenrivo.peaceless.registry.PeacelessBlocks.SHRAPIN_SCUTE_SLAB.get().defaultBlockState(), 3);
        // From x -4.5 at 1.5 per tick, two free ticks carry it to x -7.5, past the slab at x -6,
        // so it must not have stuck there.
        ShrapinScute past = fly(level, -4.5, -1.5);
        level.tick();
        level.tick();
        assertFalse(past.inGround());
        assertTrue(past.getX() < -6.5 || past.isRemoved());

        StandInLoader.load(true);
        // Jade's picked result for the loaded scute must be the scute item itself.
        assertTrue(WailaClientRegistration.INSTANCE.getPickedResult(loaded).is(PeacelessItems.SHRAPIN_SCUTE.get()));
    }
}
