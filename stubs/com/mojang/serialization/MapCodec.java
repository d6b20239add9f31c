// Stand-in for Mojang DataFixerUpper MapCodec (serialization library): host code for running the mod, not the mod's own.
package com.mojang.serialization;

import java.util.function.Function;

/** A codec for map-shaped data. The host only keeps how an object is made from its settings. */
public abstract class MapCodec<A> {
    public static <S, A> MapCodec<A> of(Function<S, A> factory) {
        return new MapCodec<A>() {
            public <T> A create(T settings) { return factory.apply((S) settings); }
        };
    }
    /** Builds a value from the settings object the codec's fields would have decoded. */
    public abstract <T> A create(T settings);
}
