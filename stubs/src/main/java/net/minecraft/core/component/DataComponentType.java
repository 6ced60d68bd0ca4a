// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> implements Supplier<DataComponentType<T>> {
    public static <T> Builder<T> builder() { return new Builder<>(); }
    public DataComponentType<T> get() { return this; }

    public static class Builder<T> {
        /**
         * The codecs are ignored here, unlike Minecraft, which keeps them.
         */
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public Builder<T> networkSynchronized(StreamCodec<?, T> streamCodec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
