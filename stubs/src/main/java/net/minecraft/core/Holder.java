// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    default boolean is(TagKey<T> tag) { return false; }
    /**
     * Returns a lambda, so two direct holders of equal values are never equal here, unlike
     * Minecraft's Holder.Direct record, which compares them by value.
     */
    static <T> Holder<T> direct(T value) { return () -> value; }

    record Reference<T>(Registry<T> registry, T value) implements Holder<T> {
        @Override public boolean is(TagKey<T> tag) { return registry.isInTag(tag, value); }
    }
}
