// Stand-in for Minecraft's ExplosionDamageCalculator: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

public class ExplosionDamageCalculator {}
