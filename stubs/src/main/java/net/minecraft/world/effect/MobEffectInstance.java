// Stand-in for Minecraft's MobEffectInstance: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;

    /**
     * Amplifier ignored; duration -1 ends at once, not never as in Minecraft.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; }
    public Holder<MobEffect> getEffect() { return effect; }
    public boolean tick() { return --duration > 0; }
}
