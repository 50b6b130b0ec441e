/*
 * Dynamite-throwing ability: a RangedAttackGoal fires every 40 ticks within 10 blocks at 1.25
 * speed. Each attack lobs a Dynamite projectile with the same arc aim as the cookie ability, while
 * the buddy holds a dynamite item.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.projectile.Dynamite;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.item.ItemStack;

public class DynamiteAbility extends BuddyAbility{
    public DynamiteAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new RangedAttackGoal(buddy, 1.25, 40, 10);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.DYNAMITE_ABILITY_ITEM.get();
    }

    @Override
    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) {
        var dynamite = new Dynamite(buddy.level(), buddy);

        // The aim point is 1.1 below the target's eyes, and dy is measured from the projectile's
        // own spawn height.
        var aimY = target.getEyeY() - 1.1;
        var dx = target.getX() - buddy.getX();
        var dy = aimY - dynamite.getY();
        var dz = target.getZ() - buddy.getZ();
        // Lift is a tenth of the horizontal distance: a target 6 blocks east and 8 south is 10
        // away, which gives dy + 1.0.
        var lift = Math.sqrt(dx * dx + dz * dz) * 0.1D;

        dynamite.shoot(dx, dy + lift, dz, 1.6f, 5.0f);

        buddy.playSound(SoundEvents.SNOW_GOLEM_SHOOT, 1.0f,
                0.4f / (buddy.getRandom().nextFloat() * 0.4f + 0.8f));
        buddy.level().addFreshEntity(dynamite);
        buddy.swing(InteractionHand.MAIN_HAND);
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        return BuddyItems.DYNAMITE.get().getDefaultInstance();
    }
}
