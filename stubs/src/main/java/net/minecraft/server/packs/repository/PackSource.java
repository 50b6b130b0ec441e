// Stand-in for Minecraft's PackSource: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.packs.repository;

public interface PackSource {
    PackSource BUILT_IN = () -> true;

    boolean shouldAddAutomatically();
}
