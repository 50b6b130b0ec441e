// Stand-in for Mojang's DataFixerUpper Pair: only what Buddy Mod calls, plain behaviour.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
    public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }
}
