/*
 * Registers every sound event of the mod, with each id named after the entity, item or block it
 * belongs to, and builds the sound type for the shrapin scute block. Most fields go through
 * register(String), which adds a variable-range sound event to the deferred register under the
 * given path. The sound-type helper registers five events for one block name and wraps their
 * holders in a DeferredSoundType, which reads them only when the sound type is used.
 * PeacelessBlocks reads SHRAPIN_SCUTE_BLOCK when it builds the scute block's properties, so this
 * class is initialized from there at the latest.
 */
package com.zenrivo.peaceless.registry;

import com.zenrivo.peaceless.Peaceless;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.neoforged.neoforge.common.util.DeferredSoundType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessSoundEvents {
    public static final DeferredRegister<SoundEvent> DEF_REG = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "peaceless");

    /**
     * The string is used unchanged as the registry path. Renaming it changes the sound's id and
     * breaks any sound definition that refers to the old id.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_AMBIENT = register("entity.harpy.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_BREATH = register("entity.harpy.breath");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_HURT = register("entity.harpy.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_DEATH = register("entity.harpy.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_STEP = register("entity.harpy.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_FLAP = register("entity.harpy.flap");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_GRAB = register("entity.harpy.grab");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_DROP = register("entity.harpy.drop");
    /**
     * Item sounds use an "item." prefix and entity sounds use an "entity." prefix, so the prefix
     * shows what a sound belongs to but has no effect in code.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_FOOT_GRAB = register("item.harpy_foot.grab");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_FOOT_DROP = register("item.harpy_foot.drop");
    public static final DeferredHolder<SoundEvent, SoundEvent> HARPY_FOOT_THROW = register("item.harpy_foot.throw");
    
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADE_AMBIENT = register("entity.shade.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADE_HURT = register("entity.shade.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADE_DEATH = register("entity.shade.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADE_ATTACK = register("entity.shade.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHADE_STEP = register("entity.shade.step");

    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_AMBIENT = register("entity.shrapin.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_HURT = register("entity.shrapin.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_SHIELD = register("entity.shrapin.shield");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_DEATH = register("entity.shrapin.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_ATTACK = register("entity.shrapin.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_STEP = register("entity.shrapin.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_SCUTE_THROW = register("entity.shrapin_scute.throw");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_SCUTE_STICK = register("entity.shrapin_scute.stick");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_SCUTE_BREAK = register("entity.shrapin_scute.break");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHRAPIN_SCUTE_BOUNCE = register("entity.shrapin_scute.bounce");
    /**
     * Static fields initialize from top to bottom, and DEF_REG comes first, so the five block
     * events are added to it here, after the earlier entity sounds. For example,
     * "shrapin_scute_block" yields ids from "block.shrapin_scute_block.break" through
     * "block.shrapin_scute_block.fall". Volume 1.0 keeps normal loudness, and pitch 1.35 plays
     * these sounds higher than normal.
     */
    public static final SoundType SHRAPIN_SCUTE_BLOCK = PeacelessSoundEvents.register("shrapin_scute_block", 1.0F, 1.35F);

    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_AMBIENT = register("entity.mimic.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_HURT = register("entity.mimic.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_DEATH = register("entity.mimic.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_SHOOT = register("entity.mimic.shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_JUMP = register("entity.mimic.jump");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_LAND = register("entity.mimic.land");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_STEP = register("entity.mimic.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> MIMIC_DISCOVER = register("entity.mimic.discover");

    /**
     * These bucket sounds are registered like the entity sounds, under the item.bucket path.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BUCKET_LINK_MIMIC = register("item.bucket.link_mimic");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUCKET_FILL_MIMIC = register("item.bucket.fill_mimic");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUCKET_EMPTY_MIMIC = register("item.bucket.empty_mimic");

    /**
     * Calls the one-argument register for each event, in the order DeferredSoundType expects:
     * break, step, place, hit, fall. Because deferred holders are passed, the events need not
     * exist yet when the SoundType object is built.
     */
    private static SoundType register(String blockName, float volume, float pitch) {
        return new DeferredSoundType(volume, pitch, PeacelessSoundEvents.register("block." + blockName + ".break"), PeacelessSoundEvents.register("block." + blockName + ".step"), PeacelessSoundEvents.register("block." + blockName + ".place"), PeacelessSoundEvents.register("block." + blockName + ".hit"), PeacelessSoundEvents.register("block." + blockName + ".fall"));
    }

    /**
     * Unlike register, this writes into BuiltInRegistries.SOUND_EVENT immediately instead of
     * deferring through DEF_REG. It returns the reference holder bound to the registered event.
     */
    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, Peaceless.id(name), SoundEvent.createVariableRangeEvent(Peaceless.id(name)));
    }

    /**
     * Takes the path relative to Peaceless.id and defers creation until registration. A
     * variable-range event's audible distance grows with volume above 1.0 instead of using a fixed
     * range.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return DEF_REG.register(name, () -> SoundEvent.createVariableRangeEvent(Peaceless.id(name)));
    }
    
}
