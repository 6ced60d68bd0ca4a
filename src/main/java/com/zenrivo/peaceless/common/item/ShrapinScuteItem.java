/*
 * Turns a shrapin scute item into a ShrapinScute projectile in two ways: use throws one along the
 * player's look, and asProjectile builds one at a given position for the dispenser path. Both hand
 * the item stack to the entity with setItem.
 */
package com.zenrivo.peaceless.common.item;

import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;
import com.zenrivo.peaceless.registry.PeacelessSoundEvents;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;

/**
 * Thrown by hand, and shot by dispensers through the projectile behaviour CommonRegistryEvents
 * registers.
 */
public class ShrapinScuteItem extends Item implements ProjectileItem {
    public ShrapinScuteItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // Called on both sides; the pitch is 0.4 divided by a number from 0.8 to 1.2, so it falls
        // between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), PeacelessSoundEvents.SHRAPIN_SCUTE_THROW.get(), SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // Only the server spawns the entity; the client just returns its success result.
        if (!level.isClientSide) {
            // 1.5 blocks per tick keeps it well above the speed under which a flying scute breaks.
            ShrapinScute scute = new ShrapinScute(level, player);
            scute.setItem(stack);
            // No roll offset, and an inaccuracy of 1.0 adds a small random spread to the aim.
            scute.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(scute);
        }
        // Players in creative keep the stack.
        if (!player.getAbilities().instabuild) stack.shrink(1);
        // Gives SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        // Only builds the entity at the given position; the aim and speed come from the dispense
        // behaviour that calls this.
        ShrapinScute scute = new ShrapinScute(level, pos.x(), pos.y(), pos.z());
        scute.setItem(stack);
        return scute;
    }
}
