package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MimicTest {

    @Test
    void flaggedContainerBecomesAMimicThatSpitsItsLootAndIsCaughtOnceEmpty() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        BlockPos pos = new BlockPos(4, 1, 0);
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState(), 3);
        DispenserBlockEntity container = (DispenserBlockEntity) level.getBlockEntity(pos);
        container.setItem(0, new ItemStack(Items.STONE, 2));
        container.setData(PeacelessAttachments.CONTAINS_MIMIC, true);

        assertTrue(player.gameMode.destroyBlock(pos));
        List<Mimic> mimics = level.getEntitiesOfClass(Mimic.class, new AABB(pos).inflate(1));
        assertEquals(1, mimics.size());
        Mimic mimic = mimics.get(0);
        assertEquals(4.5, mimic.getX(), 1.0E-6);
        assertTrue(mimic.hasItems());
        assertTrue(container.getItem(0).isEmpty());

        assertTrue(Worlds.tickUntil(level, 600, () -> !mimic.hasItems()), "spat everything");
        assertSame(player, mimic.getTarget());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET));
        player.interactOn(mimic, InteractionHand.MAIN_HAND);
        assertTrue(mimic.isRemoved());
        assertTrue(player.getMainHandItem().is(PeacelessItems.MIMIC_BUCKET.get()));
    }
}
