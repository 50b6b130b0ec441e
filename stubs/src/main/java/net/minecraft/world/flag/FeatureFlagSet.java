// Stand-in for Minecraft's FeatureFlagSet: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.flag;

public final class FeatureFlagSet {}
