// Stand-in for Minecraft's MobEffectCategory: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
