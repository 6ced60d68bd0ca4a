// Stand-in for Minecraft's Registry: ids, values, holders and loaded tags.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
        registry.ids.put(value, id);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return new Holder.Reference<>(registry, register(registry, id, value)); }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public Holder.Reference<T> wrapAsHolder(T value) { return new Holder.Reference<>(this, value); }
    public boolean isInTag(TagKey<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    public void bindTag(TagKey<T> tag, Set<T> values) { tags.put(tag, values); }
    /**
     * An unknown name decodes to null here, while Minecraft's codec gives an error result.
     */
    public Codec<T> byNameCodec() { return Codec.STRING.xmap(s -> get(ResourceLocation.parse(s)), v -> getKey(v).toString()); }
}
