/*
 * Drives mimic behavior in a server world: a container carrying the CONTAINS_MIMIC attachment
 * turns into a mimic when broken or when a mimic bucket is used on it, the mimic takes the
 * container's items and spits them out over time, and an empty mimic can be caught in a bucket.
 * Items pass from the dispenser into the mimic and then into the world, while the held item swaps
 * between a plain bucket and a mimic bucket as mimics go in and out. A zero roll from the random
 * source decides whether a dungeon loot table also marks a container. Save and load round trips
 * check that stored items persist.
 */
package com.zenrivo.peaceless;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.registry.PeacelessAttachments;
import com.zenrivo.peaceless.registry.PeacelessEntityType;
import com.zenrivo.peaceless.registry.PeacelessItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.RandomizableContainer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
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
        // Two stones in slot 0 become the mimic's stored items once the block is broken.
        container.setItem(0, new ItemStack(Items.STONE, 2));
        container.setData(PeacelessAttachments.CONTAINS_MIMIC, true);

        // Breaking the flagged dispenser spawns one mimic centered on the block at x 4.5 and
        // empties the container into it.
        assertTrue(player.gameMode.destroyBlock(pos));
        List<Mimic> mimics = level.getEntitiesOfClass(Mimic.class, new AABB(pos).inflate(1));
        assertEquals(1, mimics.size());
        Mimic mimic = mimics.get(0);
        assertEquals(4.5, mimic.getX(), 1.0E-6);
        assertTrue(mimic.hasItems());
        assertTrue(container.getItem(0).isEmpty());

        // Within 600 ticks every stored item is spat out, and by then the mimic targets the
        // player.
        assertTrue(Worlds.tickUntil(level, 600, () -> !mimic.hasItems()), "spat everything");
        assertSame(player, mimic.getTarget());

        // A plain bucket catches the empty mimic, removing it and turning the held bucket into a
        // mimic bucket.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET));
        player.interactOn(mimic, InteractionHand.MAIN_HAND);
        assertTrue(mimic.isRemoved());
        assertTrue(player.getMainHandItem().is(PeacelessItems.MIMIC_BUCKET.get()));
    }

    @Test
    void bucketMarksAContainerAndAFullMimicRefusesTheBucket() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        AABB all = new AABB(-9, 0, -9, 9, 9, 9);
        BlockPos pos = new BlockPos(3, 1, 0);
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState(), 3);
        DispenserBlockEntity container = (DispenserBlockEntity) level.getBlockEntity(pos);
        // Stone in slot 5 keeps the dispenser non-empty, so the mimic made from it later holds an
        // item.
        container.setItem(5, new ItemStack(Items.STONE));
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.WEST, pos, false);
        // Using an empty hand on the unflagged dispenser must not create a mimic.
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit);
        assertTrue(level.getEntitiesOfClass(Mimic.class, all).isEmpty());

        ItemStack bucket = new ItemStack(PeacelessItems.MIMIC_BUCKET.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bucket);
        // A mimic bucket on an unflagged container moves the mimic into it: the container gains
        // the flag, the hand gets a plain bucket back, and no mimic entity appears yet.
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, level, bucket, InteractionHand.MAIN_HAND, hit));
        assertTrue(container.getData(PeacelessAttachments.CONTAINS_MIMIC));
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
        assertTrue(level.getEntitiesOfClass(Mimic.class, all).isEmpty());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(PeacelessItems.MIMIC_BUCKET.get()));
        // A second mimic bucket on the now flagged container turns it into a mimic entity: the
        // block becomes air and the hand still holds a mimic bucket.
        assertEquals(InteractionResult.SUCCESS, player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, hit));
        assertTrue(level.getBlockState(pos).isAir());
        assertTrue(player.getMainHandItem().is(PeacelessItems.MIMIC_BUCKET.get()));
        List<Mimic> turned = level.getEntitiesOfClass(Mimic.class, all);
        assertEquals(1, turned.size());
        Mimic mimic = turned.get(0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET));
        // This mimic holds the stone, so a plain bucket is refused, the mimic stays, and the
        // player's last message begins with the peaceless.mimic.not_empty key.
        player.interactOn(mimic, InteractionHand.MAIN_HAND);
        assertFalse(mimic.isRemoved());
        assertTrue(player.lastMessage.getString().startsWith("peaceless.mimic.not_empty"));

        Mimic loaded = PeacelessEntityType.MIMIC.get().create(level);
        // A save and load round trip keeps the stored stone; removing that one stack leaves no
        // items.
        loaded.load(mimic.saveWithoutId(new CompoundTag()));
        assertFalse(loaded.isEmptyMimic());
        assertTrue(loaded.removeStoredItem(level.getRandom()).is(Items.STONE));
        assertFalse(loaded.hasItems());

        // The mimic from before is still in the box, so a count of 1 means breaking a flagged
        // container on peaceful spawns no new mimic.
        level.setDifficulty(Difficulty.PEACEFUL);
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState(), 3);
        level.getBlockEntity(pos).setData(PeacelessAttachments.CONTAINS_MIMIC, true);
        player.gameMode.destroyBlock(pos);
        assertEquals(1, level.getEntitiesOfClass(Mimic.class, all).size());
    }

    @Test
    void aDungeonChestHoldsAMimicOnlyOnAZeroRoll() {
        ServerLevel level = Worlds.level();
        // Each source returns its fixed value, 0 or 1, for every nextInt call whatever the bound.
        RandomSource zero = new RandomSource.JavaRandom() {
            @Override public int nextInt(int bound) { return 0; }
        }, one = new RandomSource.JavaRandom() {
            @Override public int nextInt(int bound) { return 1; }
        };
        BlockPos[] chests = {new BlockPos(2, 1, 0), new BlockPos(3, 1, 0), new BlockPos(4, 1, 0)};
        for (BlockPos chest : chests) level.setBlock(chest, Blocks.DISPENSER.defaultBlockState(), 3);
        // Only the dungeon table with a zero roll flags the container; a roll of 1 or the village
        // table leaves it unflagged, while both flagged and unflagged containers keep the loot
        // table that was set.
        RandomizableContainer.setBlockEntityLootTable(level, zero, chests[0], BuiltInLootTables.SIMPLE_DUNGEON);
        RandomizableContainer.setBlockEntityLootTable(level, one, chests[1], BuiltInLootTables.SIMPLE_DUNGEON);
        ResourceKey<LootTable> other = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/village"));
        RandomizableContainer.setBlockEntityLootTable(level, zero, chests[2], other);
        assertTrue(level.getBlockEntity(chests[0]).getData(PeacelessAttachments.CONTAINS_MIMIC));
        assertEquals(BuiltInLootTables.SIMPLE_DUNGEON, ((RandomizableContainer) level.getBlockEntity(chests[0])).getLootTable());
        assertFalse(level.getBlockEntity(chests[1]).getData(PeacelessAttachments.CONTAINS_MIMIC));
        assertFalse(level.getBlockEntity(chests[2]).getData(PeacelessAttachments.CONTAINS_MIMIC));
        assertEquals(other, ((RandomizableContainer) level.getBlockEntity(chests[2])).getLootTable());
    }

    @Test
    void dropsItsLootOnDeathAndComesBackOutOfItsBucket() {
        ServerLevel level = Worlds.level();
        ServerPlayer player = Worlds.player(level, 0.5, 1, 0.5);
        AABB all = new AABB(-9, 0, -9, 9, 9, 9);
        Mimic mimic = Worlds.spawn(level, PeacelessEntityType.MIMIC, 3.5, 1, 0.5);
        // Five stones are stored; killing the mimic must leave exactly one item entity in the box
        // within 30 ticks.
        mimic.addStoredItem(new ItemStack(Items.STONE, 5));
        mimic.hurt(player.damageSources().mobAttack(player), 100);
        assertTrue(Worlds.tickUntil(level, 30, mimic::isRemoved));
        assertEquals(1, level.getEntitiesOfClass(net.minecraft.world.entity.item.ItemEntity.class, all).size());

        ItemStack bucket = new ItemStack(PeacelessItems.MIMIC_BUCKET.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bucket);
        BlockPos floor = new BlockPos(2, 0, 2);
        // Using the mimic bucket on the top face of the floor at (2,0,2) releases one mimic
        // standing at y 1 in the cell above, and the hand gets a plain bucket back.
        player.gameMode.useItemOn(player, level, bucket, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false));
        List<Mimic> released = level.getEntitiesOfClass(Mimic.class, new AABB(floor.above()));
        assertEquals(1, released.size());
        assertEquals(1.0, released.get(0).getY(), 1.0E-6);
        assertTrue(player.getMainHandItem().is(Items.BUCKET));
    }
}
