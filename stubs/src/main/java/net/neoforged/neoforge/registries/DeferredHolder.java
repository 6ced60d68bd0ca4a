// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Registry<R> registry;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * DeferredRegister pushes the value in here, whereas NeoForge's holder looks its value up in
     * the registry by key.
     */
    void bind(Registry<R> registry, T value) {
        this.registry = registry;
        this.value = value;
    }

    @Override public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return value;
    }

    @Override public R value() { return get(); }
    @Override public boolean is(TagKey<R> tag) { return registry != null && registry.isInTag(tag, value); }
    public boolean isBound() { return value != null; }
    public ResourceLocation getId() { return key.location(); }
}
