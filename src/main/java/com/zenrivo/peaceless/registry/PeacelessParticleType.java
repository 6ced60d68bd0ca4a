package com.zenrivo.peaceless.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeacelessParticleType {
    public static final DeferredRegister<ParticleType<?>> DEF_REG = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "peaceless");

    /**
     * Shown instead of the default poof when a shade dies.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLACK_POOF = DEF_REG.register("black_poof", () -> new SimpleParticleType(false));
    /**
     * The puddle a mimic leaves when it appears or hops.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> MIMIC_FLUID = DEF_REG.register("mimic_fluid", () -> new SimpleParticleType(false));
}
