// Stand-in for DataFixerUpper's Codec, over plain Java values (NBT-style numbers, strings).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(b -> b, o -> o instanceof Boolean b ? b : ((Number) o).intValue() != 0);
    Codec<String> STRING = of(s -> s, String::valueOf);
    /**
     * DataFixerUpper codecs work through DynamicOps and DataResult; this stub converts plain
     * values directly.
     */
    Object encode(A value);
    A decode(Object value);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object value) { return decoder.apply(value); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return of(s -> encode(from.apply(s)), o -> to.apply(decode(o))); }
}
