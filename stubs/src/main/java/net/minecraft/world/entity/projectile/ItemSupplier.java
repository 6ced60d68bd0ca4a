// Stand-in for Minecraft's ItemSupplier (entities that show an item).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    ItemStack getItem();
}
