package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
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
        for (int y = 1; y <= 3; y++) level.setBlock(new BlockPos(5, y, 0), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        player.setYRot(-90);
        ItemStack stack = new ItemStack(PeacelessItems.SHRAPIN_SCUTE.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount());

        AABB area = new AABB(-2, 0, -2, 6, 4, 2);
        assertTrue(Worlds.tickUntil(level, 20, () -> level.getEntitiesOfClass(ShrapinScute.class, area).stream().anyMatch(ShrapinScute::inGround)));
        ShrapinScute scute = level.getEntitiesOfClass(ShrapinScute.class, area).get(0);
        assertEquals(new BlockPos(5, 2, 0), scute.getAnchorPos().orElseThrow());
        assertEquals(Direction.WEST, scute.getAnchorFace());
        assertEquals(4.7, scute.getX(), 1.0E-6);
        assertEquals(0.2, scute.getBbHeight(), 1.0E-6);

        ServerPlayer jumper = Worlds.player(level, 4.7, 3.3, 0.5);
        assertTrue(Worlds.tickUntil(level, 20, scute::isRemoved), "broken by the jump");
        assertTrue(jumper.getDeltaMovement().y > 0.5);
        assertTrue(level.getEntitiesOfClass(ShrapinScute.class, area).isEmpty());
    }
}
