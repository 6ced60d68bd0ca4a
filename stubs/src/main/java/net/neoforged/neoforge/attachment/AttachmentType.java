// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    final Codec<T> codec;
    private AttachmentType(Supplier<T> defaultValue, Codec<T> codec) { this.defaultValue = defaultValue; this.codec = codec; }
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue, null); }
    public T createDefault() { return defaultValue.get(); }

    public record Builder<T>(Supplier<T> defaultValue, Codec<T> codec) {
        public Builder<T> serialize(Codec<T> codec) { return new Builder<>(defaultValue, codec); }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, codec); }
    }
}
