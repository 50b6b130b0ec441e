/*
 * Death-ray ability: a RangedAttackGoal with 1.2 speed fires every 60 ticks at targets up to 20
 * blocks away. Each attack plays the ray sound at the target's block and spawns a DeathRayEntity
 * at the target's position, while the buddy holds a remote.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.DeathRayEntity;
import buddy.init.BuddyItems;
import buddy.init.BuddySounds;
import buddy.item.BuddyAbilityItem;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.item.ItemStack;

public class DeathRayAbility extends BuddyAbility {
    public DeathRayAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new RangedAttackGoal(buddy, 1.2, 60, 20.0f);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.DEATH_RAY_ABILITY_ITEM.get();
    }

    @Override
    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) {
        buddy.level().playSound(null, target.blockPosition(), BuddySounds.DEATH_RAY.get(), SoundSource.NEUTRAL,
                2.0f, 0.95f + buddy.getRandom().nextFloat() * .1f);

        // Built at the target's position at the moment of firing and given both the buddy and its
        // owner.
        DeathRayEntity deathRayEntity = new DeathRayEntity(buddy.level(), target.position(), buddy, buddy.getOwner());
        buddy.level().addFreshEntity(deathRayEntity);
        buddy.swing(InteractionHand.MAIN_HAND);
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        return BuddyItems.REMOTE.get().getDefaultInstance();
    }
}
