// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.CustomData;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    /**
     * Holds only components set on this stack; Minecraft's stack also exposes the item's default
     * components through has and get.
     */
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public void consume(int amount, LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount); }

    public ItemStack split(int amount) {
        ItemStack out = copyWithCount(Math.min(amount, getCount()));
        shrink(out.getCount());
        return out;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy.isEmpty() ? EMPTY : copy;
    }

    public boolean is(Item item) { return getItem() == item; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag); }
    public boolean is(Holder<Item> holder) { return is(holder.value()); }
    /**
     * Both read Item fields; Minecraft reads the stack's max-stack-size and max-damage components
     * instead.
     */
    public int getMaxStackSize() { return getItem().maxStackSize; }
    public boolean isDamageableItem() { return getItem().maxDamage > 0; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && a.components.equals(b.components); }
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.get(type.get()); }
    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return has(type) ? get(type) : fallback; }
    public boolean has(Supplier<? extends DataComponentType<?>> type) { return components.containsKey(type.get()); }
    public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return (T) (value == null ? components.remove(type.get()) : components.put(type.get(), value)); }
    public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return (T) components.remove(type.get()); }
    public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }

    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        CompoundTag tag = (CompoundTag) prefix, comps = new CompoundTag();
        // Returns the prefix unchanged for an empty stack, where Minecraft throws when encoding
        // one.
        if (isEmpty()) return tag;
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        components.forEach((type, value) -> {
            String key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString();
            if (value instanceof CustomData data) comps.put(key, data.copyTag());
            else comps.putString(key, BuiltInRegistries.ITEM.getKey((Item) value).toString());
        });
        tag.put("components", comps);
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.contains("count") ? tag.getInt("count") : 1);
        CompoundTag comps = tag.getCompound("components");
        for (String key : comps.getAllKeys()) {
            Tag value = comps.get(key);
            stack.set((DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key)), value instanceof CompoundTag data ? CustomData.of(data) : BuiltInRegistries.ITEM.get(ResourceLocation.parse(value.getAsString())));
        }
        return stack.isEmpty() ? EMPTY : stack;
    }
}
