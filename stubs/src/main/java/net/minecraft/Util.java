// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

public class Util {
    public static final UUID NIL_UUID = new UUID(0L, 0L);
    public static <T> T getRandom(T[] values, RandomSource random) { return values[random.nextInt(values.length)]; }
    public static int getRandom(int[] values, RandomSource random) { return values[random.nextInt(values.length)]; }
    public static <T> T getRandom(List<T> values, RandomSource random) { return values.get(random.nextInt(values.size())); }

}
