// Stand-in for Minecraft's FeatureFlags: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry();
}
