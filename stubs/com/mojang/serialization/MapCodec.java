// Stand-in for Mojang DataFixerUpper MapCodec (serialization library): host code for running the mod, not the mod's own.
package com.mojang.serialization;

import java.util.function.Function;

/** A codec for map-shaped data. The host never encodes or decodes blocks, so a codec only has to exist. */
public final class MapCodec<A> {
    private MapCodec() {}
    public static <S, A> MapCodec<A> of(Function<S, A> factory) { return new MapCodec<>(); }
}
