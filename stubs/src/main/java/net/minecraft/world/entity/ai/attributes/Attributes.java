// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ARMOR = reg("armor", 0, 0, 30), ARMOR_TOUGHNESS = reg("armor_toughness", 0, 0, 20),
            ATTACK_DAMAGE = reg("attack_damage", 2, 0, 2048), ATTACK_KNOCKBACK = reg("attack_knockback", 0, 0, 5),
            FALL_DAMAGE_MULTIPLIER = reg("fall_damage_multiplier", 1, 0, 100), FLYING_SPEED = reg("flying_speed", 0.4, 0, 1024),
            FOLLOW_RANGE = reg("follow_range", 32, 0, 2048), GRAVITY = reg("gravity", 0.08, -1, 1), JUMP_STRENGTH = reg("jump_strength", 0.42, 0, 32),
            KNOCKBACK_RESISTANCE = reg("knockback_resistance", 0, 0, 1), MAX_HEALTH = reg("max_health", 20, 1, 1024),
            MOVEMENT_SPEED = reg("movement_speed", 0.7, 0, 1024), SAFE_FALL_DISTANCE = reg("safe_fall_distance", 3, -1024, 1024),
            SCALE = reg("scale", 1, 0.0625, 16), STEP_HEIGHT = reg("step_height", 0.6, 0, 10);

    private static Holder<Attribute> reg(String name, double def, double min, double max) {
        // Holders are direct and unregistered here, unlike Minecraft's registry-backed attribute
        // holders.
        return Holder.direct(new RangedAttribute("attribute.name.generic." + name, def, min, max));
    }
}
