// Stand-in for Minecraft's AttributeInstance (base value only, no modifiers).
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;
import net.minecraft.core.Holder;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private double baseValue;
    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) { this.attribute = attribute; }
    public double getValue() { return attribute.value().sanitizeValue(baseValue); }
    public double getBaseValue() { return baseValue; }
    /**
     * Never calls onDirty, which Minecraft notifies on base changes.
     */
    public void setBaseValue(double value) { baseValue = value; }
}
