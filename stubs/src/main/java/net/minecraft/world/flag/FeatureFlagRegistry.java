// Stand-in for Minecraft's FeatureFlagRegistry: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.flag;

public final class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() { return FeatureFlags.VANILLA_SET; }
}
