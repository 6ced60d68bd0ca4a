/*
 * Places a scatterer through a player's item use and checks its block, facing and container name,
 * then puts three shrapin scutes in slot 4, powers it with an adjacent redstone block, and expects
 * exactly one scute flying west within two blocks and one scute gone from the slot.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.block.entity.ScattererBlockEntity;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessBlocks;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ScattererTest {

    @Test
    void placedScattererShootsAScuteWhenPowered() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        // Yaw -90 looks east (+x); the assertions below expect the placed block to face back
        // toward the player, WEST.
        player.setYRot(-90);
        ItemStack item = new ItemStack(PeacelessItems.SCATTERER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, item);
        BlockPos pos = new BlockPos(3, 1, 0);
        // Clicking the UP face of the floor block below pos places the new block at pos, (3, 1,
        // 0).
        player.gameMode.useItemOn(player, level, item, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.5, 1, 0.5), Direction.UP, pos.below(), false));
        assertTrue(level.getBlockState(pos).is(PeacelessBlocks.SCATTERER.get()));
        assertEquals(Direction.WEST, level.getBlockState(pos).getValue(DispenserBlock.FACING));

        ScattererBlockEntity scatterer = (ScattererBlockEntity) level.getBlockEntity(pos);
        assertEquals("container.peaceless.scatterer", scatterer.getName().getString());
        scatterer.setItem(4, new ItemStack(PeacelessItems.SHRAPIN_SCUTE.get(), 3));
        // Flag 3 updates neighbours and clients. The redstone block sits east, behind the
        // scatterer, and no tick runs before the entity query, so the shot has to happen within
        // this call.
        level.setBlock(pos.relative(Direction.EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);

        List<ShrapinScute> shot = level.getEntitiesOfClass(ShrapinScute.class, new AABB(pos).inflate(2));
        assertEquals(1, shot.size());
        // Negative x is west, the way the block faces, at more than 0.7 blocks per tick.
        assertTrue(shot.get(0).getDeltaMovement().x < -0.7);
        assertEquals(2, scatterer.getItem(4).getCount());
    }
}
