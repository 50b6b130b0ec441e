// Stand-in for Mojang's DataFixerUpper MapCodec: only what Buddy Mod calls, plain behaviour.
package com.mojang.serialization;

public class MapCodec<A> {}
