// Stand-in for Forge's SubscribeEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface SubscribeEvent {}
