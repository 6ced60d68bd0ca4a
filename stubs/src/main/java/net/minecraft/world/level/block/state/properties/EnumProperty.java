// Stand-in for Minecraft's EnumProperty (value names are the lower-case constant names).
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, List<T> values) { super(name, values); }
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz) { return new EnumProperty<>(name, List.of(clazz.getEnumConstants())); }
    public String getName(T value) { return value.name().toLowerCase(Locale.ROOT); }
}
