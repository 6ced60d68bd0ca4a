/*
 * Declares NeoForge data attachment types under the peaceless namespace. Each holds a boolean that
 * starts as false and is written with Codec.BOOL, so a value set on a holder survives saving and
 * reloading.
 */
package com.zenrivo.peaceless.registry;

import com.mojang.serialization.Codec;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class PeacelessAttachments {
    public static final DeferredRegister<AttachmentType<?>> DEF_REG = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "peaceless");

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> DROPPED_BY_HARPY = DEF_REG.register("dropped_by_harpy", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());
    /**
     * The RandomizableContainer mixin sets this to true on about one in fifty dungeon chests.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> CONTAINS_MIMIC = DEF_REG.register("contains_mimic", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());

}
