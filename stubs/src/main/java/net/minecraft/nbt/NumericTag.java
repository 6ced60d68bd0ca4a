// Stand-in for Minecraft's NumericTag and its byte/short/int/long/float/double tags, in one class.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final Number value;
    private final byte id;

    NumericTag(Number value, byte id) {
        this.value = value;
        this.id = id;
    }

    public int getAsInt() { return value.intValue(); }
    public short getAsShort() { return value.shortValue(); }
    public byte getAsByte() { return value.byteValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    public float getAsFloat() { return value.floatValue(); }
    @Override public byte getId() { return id; }
    @Override public NumericTag copy() { return this; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }

    @Override public String toString() {
        return value + switch (id) {
            case TAG_BYTE -> "b";
            case TAG_SHORT -> "s";
            case TAG_LONG -> "L";
            case TAG_FLOAT -> "f";
            case TAG_DOUBLE -> "d";
            default -> "";
        };
    }
}
