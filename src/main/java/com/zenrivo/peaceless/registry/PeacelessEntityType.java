/*
 * Registers the mod's entity types through a shared helper that builds each type only when the
 * deferred register fires. The harpy, shade, shrapin and mimic are monsters, while the shrapin
 * scute and mimic spit are misc entities. The sized arguments are width then height in blocks, and
 * eyeHeight overrides the default eye position where given.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.Peaceless;
import com.zenrivo.peaceless.common.entity.Harpy;
import com.zenrivo.peaceless.common.entity.Mimic;
import com.zenrivo.peaceless.common.entity.Shade;
import com.zenrivo.peaceless.common.entity.Shrapin;
import com.zenrivo.peaceless.common.entity.projectile.MimicSpit;
import com.zenrivo.peaceless.common.entity.projectile.ShrapinScute;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessEntityType {
    public static final DeferredRegister<EntityType<?>> DEF_REG = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "peaceless");

    public static final DeferredHolder<EntityType<?>, EntityType<Harpy>> HARPY = register("harpy", EntityType.Builder.of(Harpy::new, MobCategory.MONSTER).sized(0.8F, 1.6F));
    public static final DeferredHolder<EntityType<?>, EntityType<Shade>> SHADE = register("shade", EntityType.Builder.of(Shade::new, MobCategory.MONSTER).sized(0.8F, 3.0F));
    public static final DeferredHolder<EntityType<?>, EntityType<Shrapin>> SHRAPIN = register("shrapin", EntityType.Builder.of(Shrapin::new, MobCategory.MONSTER).sized(1.0F, 1.0F).eyeHeight(0.35F));
    /**
     * The explicit type argument fixes T for this builder. Clients track the entity within 4
     * chunks and receive position updates every 10 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ShrapinScute>> SHRAPIN_SCUTE = register("shrapin_scute", EntityType.Builder.<ShrapinScute>of(ShrapinScute::new, MobCategory.MISC).sized(1.0F, 1.0F).eyeHeight(0.5F).clientTrackingRange(4).updateInterval(10));
    
    public static final DeferredHolder<EntityType<?>, EntityType<Mimic>> MIMIC = register("mimic", EntityType.Builder.of(Mimic::new, MobCategory.MONSTER).sized(0.75F, 0.5F).eyeHeight(0.5F));
    /**
     * Like the scute, this misc entity uses a 4-chunk tracking range and a 10-tick update
     * interval, with a 0.35 by 0.35 hitbox.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MimicSpit>> MIMIC_SPIT = register("mimic_spit", EntityType.Builder.<MimicSpit>of(MimicSpit::new, MobCategory.MISC).sized(0.35F, 0.35F).clientTrackingRange(4).updateInterval(10));

    /**
     * The builder is captured now but built only when the supplier runs at registration time.
     * build receives Peaceless.id(id) converted to a string; for example "harpy" is passed as the
     * text of Peaceless.id("harpy"). Each supplier builds its captured builder once.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String id, EntityType.Builder<T> entityType) {
        return DEF_REG.register(id, () -> entityType.build(Peaceless.id(id).toString()));
    }
}
