// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.List;
import net.minecraft.util.RandomSource;

public class Util {
    public static <T> T getRandom(T[] values, RandomSource random) { return values[random.nextInt(values.length)]; }
    public static <T> T getRandom(List<T> values, RandomSource random) { return values.get(random.nextInt(values.size())); }
}
