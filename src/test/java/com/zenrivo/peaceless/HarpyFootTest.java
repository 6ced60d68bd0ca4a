/*
 * Uses the harpy foot item in a server world: used on a block it lifts the block into the stack's
 * ITEM component, used in the air it releases what it holds, and used on a shrapin it stores the
 * mob as ENTITY_DATA. The foot stack is the only state carried between steps, so each test depends
 * on its order of uses, since a held block or mob changes what the next use does. The player's
 * pitch and yaw are set before a use to choose where held content goes.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.registry.PeacelessDataComponentTypes;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class HarpyFootTest {

    @Test
    void grabsABlockAndThrowsItThenCarriesAShrapin() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        ItemStack foot = new ItemStack(PeacelessItems.HARPY_FOOT.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, foot);
        // The floor block at (2,0,0) next to the player is stone, as the ITEM assertion below
        // shows; lifting it must leave air.
        BlockPos stone = new BlockPos(2, 0, 0);
        player.gameMode.useItemOn(player, level, foot, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(stone), Direction.UP, stone, false));
        assertTrue(level.getBlockState(stone).isAir());
        assertSame(Items.STONE, foot.get(PeacelessDataComponentTypes.ITEM));

        // With pitch -90 the player looks straight up; the throw must empty the foot and leave
        // exactly one falling stone block within 2 blocks of the player's box.
        player.setXRot(-90);
        player.gameMode.useItem(player, level, foot, InteractionHand.MAIN_HAND);
        assertFalse(foot.has(PeacelessDataComponentTypes.ITEM));
        List<FallingBlockEntity> thrown = level.getEntitiesOfClass(FallingBlockEntity.class, player.getBoundingBox().inflate(2));
        assertEquals(1, thrown.size());
        assertTrue(thrown.get(0).getBlockState().is(Blocks.STONE));

        Shrapin shrapin = Worlds.spawn(level, PeacelessEntityType.SHRAPIN, 1.5, 1, 1.5);
        // An empty foot takes the shrapin whole: the entity is removed and its data is kept on the
        // stack.
        player.interactOn(shrapin, InteractionHand.MAIN_HAND);
        assertTrue(shrapin.isRemoved());
        assertTrue(foot.has(DataComponents.ENTITY_DATA));
        // The predicate never holds, so this simply advances the world six ticks before the
        // release.
        Worlds.tickUntil(level, 6, () -> false);
        // With pitch 90 the player looks down; releasing must clear the entity data and put
        // exactly one shrapin back in the box around the player.
        player.setXRot(90);
        player.gameMode.useItem(player, level, foot, InteractionHand.MAIN_HAND);
        assertFalse(foot.has(DataComponents.ENTITY_DATA));
        assertEquals(1, level.getEntitiesOfClass(Shrapin.class, new AABB(-1, 0, -1, 2, 3, 2)).size());
    }

    @Test
    void leavesBlocksWithBlockEntitiesAndPlacesAgainstTheFaceAimedAt() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        // Yaw -90 faces +x, toward the dispenser at x=4 and the stone above it.
        player.setYRot(-90);
        ItemStack foot = new ItemStack(PeacelessItems.HARPY_FOOT.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, foot);
        BlockPos dispenser = new BlockPos(4, 1, 0), wall = new BlockPos(4, 2, 0);
        level.setBlock(dispenser, Blocks.DISPENSER.defaultBlockState(), 3);
        level.setBlock(wall, Blocks.STONE.defaultBlockState(), 3);
        // The dispenser has a block entity, so the grab must leave it in place and the foot empty.
        player.gameMode.useItemOn(player, level, foot, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(dispenser), Direction.WEST, dispenser, false));
        assertTrue(level.getBlockState(dispenser).is(Blocks.DISPENSER));
        assertFalse(foot.has(PeacelessDataComponentTypes.ITEM));

        // Plain stone at (4,2,0) has no block entity and is lifted.
        player.gameMode.useItemOn(player, level, foot, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(wall), Direction.WEST, wall, false));
        assertTrue(foot.has(PeacelessDataComponentTypes.ITEM));
        Shrapin shrapin = Worlds.spawn(level, PeacelessEntityType.SHRAPIN, 1.5, 1, 1.5);
        // While the foot holds a block it does not take the shrapin.
        player.interactOn(shrapin, InteractionHand.MAIN_HAND);
        assertFalse(shrapin.isRemoved());
        // Stone now sits at (5,2,0), east of the emptied cell; using the foot in the air places
        // the held stone back at (4,2,0) against the aimed face of that new block.
        level.setBlock(wall.relative(Direction.EAST), Blocks.STONE.defaultBlockState(), 3);
        player.gameMode.useItem(player, level, foot, InteractionHand.MAIN_HAND);
        assertTrue(level.getBlockState(wall).is(Blocks.STONE));
        assertFalse(foot.has(PeacelessDataComponentTypes.ITEM));
    }
}
