// Stand-in for Mojang's DataFixerUpper Codec: only what Buddy Mod calls, plain behaviour.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
