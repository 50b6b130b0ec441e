// Stand-in for Minecraft's RangedAttackMob: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    void performRangedAttack(LivingEntity target, float velocity);
}
