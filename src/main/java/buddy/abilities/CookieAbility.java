/*
 * Cookie-throwing ability: a RangedAttackGoal fires every 20 ticks within 10 blocks at 1.25 speed.
 * Each attack lobs a FlyingCookie in an arc toward the target while the buddy holds a cookie.
 */
package buddy.abilities;

import buddy.entity.BuddyTemplate;
import buddy.entity.projectile.FlyingCookie;
import buddy.init.BuddyItems;
import buddy.item.BuddyAbilityItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CookieAbility extends BuddyAbility{
    public CookieAbility(String name) {
        super(name);
    }

    @Override
    public Goal getAbilityGoal(BuddyTemplate buddy) {
        return new RangedAttackGoal(buddy, 1.25, 20, 10);
    }

    @Override
    public BuddyAbilityItem getAbilityItem() {
        return BuddyItems.COOKIE_ABILITY_ITEM.get();
    }

    @Override
    public void performRangedAttack(BuddyTemplate buddy, LivingEntity target, float damageMultiplier) {
        var cookie = new FlyingCookie(buddy.level(), buddy);

        // Aims 1.1 below the target's eyes; height is measured from the cookie's spawn point, but
        // horizontal distance is measured from the buddy.
        var aimY = target.getEyeY() - 1.1;
        var dx = target.getX() - buddy.getX();
        var dy = aimY - cookie.getY();
        var dz = target.getZ() - buddy.getZ();
        // The extra upward aim grows with horizontal distance to offset the arc's drop, so a
        // target 10 blocks away adds 1.0 to dy.
        var lift = Math.sqrt(dx * dx + dz * dz) * 0.1D;

        cookie.shoot(dx, dy + lift, dz, 1.6f, 5.0f);

        buddy.playSound(SoundEvents.SNOW_GOLEM_SHOOT, 1.0f,
                0.4f / (buddy.getRandom().nextFloat() * 0.4f + 0.8f));
        buddy.level().addFreshEntity(cookie);
        buddy.swing(InteractionHand.MAIN_HAND);
    }

    @Override
    public ItemStack itemInHand(BuddyTemplate buddy) {
        return Items.COOKIE.getDefaultInstance();
    }
}
