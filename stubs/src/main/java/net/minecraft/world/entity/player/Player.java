// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Component lastMessage;
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    /**
     * Reads only the instabuild ability, while Minecraft's Player decides this from the game mode.
     */
    public boolean isCreative() { return abilities.instabuild; }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    /**
     * Only records the message here, while Minecraft's server player sends it to the client, on
     * the action bar when actionBar is true.
     */
    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }
    public void startUsingItem(InteractionHand hand) {}

    @Override public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction()) return result;
        if (!stack.isEmpty() && entity instanceof LivingEntity living && !cooldowns.isOnCooldown(stack.getItem()) && (result = stack.getItem().interactLivingEntity(stack, this, living, hand)).consumesAction()) return result;
        return InteractionResult.PASS;
    }
}
