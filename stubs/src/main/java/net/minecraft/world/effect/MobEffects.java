// Stand-in for Minecraft's MobEffects: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> CONFUSION = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 5578058));
    public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, 12779366));
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 8889187));
}
