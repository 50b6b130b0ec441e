// Stand-in for Mojang's DataFixerUpper DataResult: only what Buddy Mod calls, plain behaviour.
package com.mojang.serialization;

import java.util.function.Function;

public final class DataResult<R> {
    private final R value;
    private DataResult(R value) { this.value = value; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value); }
    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E { return value; }
}
