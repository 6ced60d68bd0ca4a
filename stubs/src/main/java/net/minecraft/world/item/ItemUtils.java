// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack) {
        // Minecraft still hands such players the filled item if they lack it.
        if (player.hasInfiniteMaterials()) return emptyStack;
        emptyStack.shrink(1);
        if (emptyStack.isEmpty()) return filledStack;
        if (!player.addItem(filledStack)) player.spawnAtLocation(filledStack);
        return emptyStack;
    }
}
