// Stand-in for Minecraft's NumericTag and its byte/short/int/long/float/double tags, in one class.
package net.minecraft.nbt;

public record NumericTag(Number value, byte id) implements Tag {
    @Override public byte getId() { return id; }
    @Override public NumericTag copy() { return this; }
    @Override public String toString() { return value.toString(); }
}
