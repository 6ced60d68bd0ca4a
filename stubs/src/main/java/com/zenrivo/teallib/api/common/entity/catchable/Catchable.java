// Working replacement for the maker's library.
package com.zenrivo.teallib.api.common.entity.catchable;

import java.util.Optional;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;

public interface Catchable {
    boolean canBeCaught(ItemStack stack, Player player, InteractionHand hand);
    default Component cantBeCaughtReason(ItemStack stack) { return null; }
    boolean hasBeenCaught();
    void setHasBeenCaught(boolean caught);
    ItemStack getCaughtItem(ItemStack stack);
    SoundEvent getPickupSound(ItemStack stack);
    SoundEvent getReleaseSound();
    static ItemStack singleItemCopy(ItemStack stack) { return stack.copyWithCount(1); }

    static <T extends Mob & Catchable> Optional<InteractionResult> catchWithItem(Player player, InteractionHand hand, T entity, CompoundTag bucketTag) {
        ItemStack stack = player.getItemInHand(hand);
        if (!entity.isAlive() || !entity.canBeCaught(stack, player, hand)) {
            Component reason = entity.cantBeCaughtReason(stack);
            if (reason != null) player.displayClientMessage(reason, true);
            return Optional.empty();
        }
        ItemStack caught = entity.getCaughtItem(stack);
        if (caught == null) return Optional.empty();
        entity.playSound(entity.getPickupSound(stack), 1.0F, 1.0F);
        if (!entity.level().isClientSide) {
            entity.setHasBeenCaught(true);
            CompoundTag data = entity.saveWithoutId(new CompoundTag());
            if (bucketTag != null) data.merge(bucketTag);
            data.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString());
            caught.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(data));
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, caught));
            entity.discard();
        }
        return Optional.of(InteractionResult.sidedSuccess(entity.level().isClientSide));
    }
}
