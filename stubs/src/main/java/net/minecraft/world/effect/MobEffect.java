// Stand-in for Minecraft's MobEffect: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.effect;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}
}
