/*
 * A chasing melee goal that, in place of a hit, throws a party: once the buddy is within 2 blocks
 * of its target and the cooldown has run out, it swaps its own block for a lit yellow candle cake,
 * launches a firework rocket carrying the target, and sprays particles and a confetti sound. The
 * inherited MeleeAttackGoal tick handles pathing and calls checkAndPerformAttack, while the
 * overridden tick counts the cooldown down.
 */
package buddy.entity.ai;

import buddy.entity.BuddyTemplate;
import buddy.entity.projectile.BuddyFireworkRocketEntity;
import buddy.init.BuddyParticleTypes;
import buddy.init.BuddySounds;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleCakeBlock;

public class BuddyBirthdayGoal extends MeleeAttackGoal
{
	/**
	 * Ticks left before the next celebration; it starts at 0, so the first contact triggers at
	 * once.
	 */
	private int ticksCooldown;

	public BuddyBirthdayGoal(BuddyTemplate buddy)
	{
		// Speed modifier 1.25, and true keeps the chase going even when the target is out of
		// sight.
		super(buddy, 1.25, true);
	}

	@Override
	public void tick()
	{
		super.tick();
		// Clamped at 0 so the counter never drifts negative between attacks.
		ticksCooldown = Math.max(ticksCooldown - 1, 0);
	}

	@Override
	protected void checkAndPerformAttack(LivingEntity target)
	{
		if (ticksCooldown <= 0 && mob.distanceTo(target) <= 2)
		{
			// 120 ticks is 6 seconds at 20 ticks per second.
			ticksCooldown = 120;
			// Clears the buddy's own block, dropping items, so the cake can be placed there.
			mob.level().destroyBlock(mob.blockPosition(), true);
			mob.level().setBlockAndUpdate(mob.blockPosition(), Blocks.YELLOW_CANDLE_CAKE.defaultBlockState().trySetValue(CandleCakeBlock.LIT, true));
			FireworkExplosion.Shape shape = FireworkExplosion.Shape.SMALL_BALL;
			// nextInt(5) yields 0 to 4, so each of the five shapes is equally likely.
			switch (mob.getRandom().nextInt(5))
			{
				case 0 -> shape = FireworkExplosion.Shape.SMALL_BALL;
				case 1 -> shape = FireworkExplosion.Shape.LARGE_BALL;
				case 2 -> shape = FireworkExplosion.Shape.STAR;
				case 3 -> shape = FireworkExplosion.Shape.CREEPER;
				case 4 -> shape = FireworkExplosion.Shape.BURST;
			}
			ItemStack stack = new ItemStack(Items.FIREWORK_ROCKET);
			// Red, yellow and lime stars with no fade colours, a trail and no twinkle.
			FireworkExplosion explosion = new FireworkExplosion(shape, IntList.of(DyeColor.RED.getFireworkColor(), DyeColor.YELLOW.getFireworkColor(), DyeColor.LIME.getFireworkColor()), IntList.of(), true, false);
			// Flight duration 1.
			Fireworks fireworks = new Fireworks(1, List.of(explosion));
			stack.set(DataComponents.FIREWORKS, fireworks);
			// Spawned one block above the buddy, with the buddy passed as owner.
			BuddyFireworkRocketEntity rocket = new BuddyFireworkRocketEntity(mob.level(), mob, mob.getX(), mob.getY() + 1, mob.getZ(), stack);
			mob.level().addFreshEntity(rocket);
			// Mounting the target makes the rocket carry it upward.
			target.startRiding(rocket);
			((ServerLevel) mob.level()).sendParticles(BuddyParticleTypes.BIRTHDAY.get(), mob.getX(), mob.getY() + 0.5, mob.getZ(), 100, 0.1, 0.1, 0.1, 0.1);
			// Pitch varies randomly between 0.95 and 1.05.
			mob.level().playSound(mob, mob.blockPosition(), BuddySounds.CONFETTI.get(), SoundSource.NEUTRAL, 1, 0.95f + (mob.getRandom().nextFloat() * 0.1f));
			mob.swing(InteractionHand.MAIN_HAND);
		}
	}
}
