// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    public AttributeInstance getInstance(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute, a -> supplier.createInstance(i -> {}, a)); }

    /**
     * Writes a compound keyed by description id, where Minecraft writes a list of entries keyed by
     * registry id.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        attributes.forEach((attribute, instance) -> tag.putDouble(attribute.value().getDescriptionId(), instance.getBaseValue()));
        return tag;
    }

    public void load(CompoundTag tag) {
        for (Holder<Attribute> attribute : supplier.baseValues.keySet()) if (tag.contains(attribute.value().getDescriptionId())) getInstance(attribute).setBaseValue(tag.getDouble(attribute.value().getDescriptionId()));
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }
}
