/*
 * A ranged goal that fires instant laser shots at the buddy's target. Each tick it moves toward
 * the target until it is within 24 blocks, has held line of sight for 5 ticks and has fewer than 5
 * misses in a row, and it keeps looking at the target throughout. When attackTime reaches 0 it
 * fires. One shot goes out every 15 ticks, with a 45-tick pause after every 16th. The static shoot
 * method traces a ray from the gun position, damages the first unrelated living entity it meets,
 * shatters glass or marks other blocks, and spawns a LaserEntity along the path.
 */
package buddy.entity.ai;

import buddy.abilities.GunAbility;
import buddy.entity.BuddyEntitySelectors;
import buddy.entity.BuddyTemplate;
import buddy.entity.LaserEntity;
import buddy.init.BuddyEntities;
import buddy.init.BuddySounds;
import buddy.init.bootstrap.damage_type.BuddyDamageTypes;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

import org.joml.Vector3f;

public class BuddyShootGoal extends Goal
{
	private final BuddyTemplate buddy;
	private LivingEntity target;
	private int attackTime;
	/**
	 * Squared range of 24 blocks, compared with distanceToSqr so no square root is needed.
	 */
	private double attackRadiusSqr = 24.0D * 24.0D;
	/**
	 * Consecutive ticks with line of sight; any tick without sight resets it to 0.
	 */
	private int seeTime;
	/**
	 * Consecutive shots that hit no entity; at 5 or more the buddy keeps closing in even when it
	 * is in range. start does not reset this count.
	 */
	private int misses;
	private int shotsFired;

	public BuddyShootGoal(BuddyTemplate buddy)
	{
		this.buddy = buddy;
		// Claims MOVE and LOOK so other goals using those flags cannot run at the same time.
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	public boolean canUse()
	{
		this.target = this.buddy.getTarget();
		return this.target != null && this.target.isAlive();
	}

	/**
	 * Runs every game tick, so attackTime counts real ticks.
	 */
	public boolean requiresUpdateEveryTick()
	{
		return true;
	}

	public void start()
	{
		// A zero attackTime means the first tick after start fires immediately.
		this.attackTime = 0;
		this.seeTime = 0;
		this.shotsFired = 0;
		this.target = buddy.getTarget();
	}

	public void tick()
	{
		if (this.target != null)
		{
			double distanceSqr = this.buddy.distanceToSqr(this.target.getX(), this.target.getY(), this.target.getZ());
			boolean sees = this.buddy.getSensing().hasLineOfSight(this.target);
			if (sees)
			{
				this.seeTime++;
			}
			else
			{
				this.seeTime = 0;
			}
			if (distanceSqr > attackRadiusSqr || seeTime < 5 || this.misses >= 5)
			{
				this.buddy.getNavigation().moveTo(this.target, 1.2);
			}
			else
			{
				this.buddy.getNavigation().stop();
			}
			this.buddy.getLookControl().setLookAt(this.target, 30F, 30F);
			if (this.attackTime == 0)
			{
				// Each shot has a spread of 0.075 and deals 4 plus the buddy's attack damage.
				if (shoot(this.buddy.level(), this.buddy, this.buddy.position().add(GunAbility.getGunPos(buddy)), this.buddy.getViewVector(1), 0.075F, 4 + this.buddy.getAttackDamage()))
				{
					this.misses = 0;
				}
				else
				{
					this.misses++;
				}
				this.buddy.getEntityData().set(BuddyTemplate.TIMER_1, 7);
				this.shotsFired++;
				// longer pause after every burst of 16 shots
				if (this.shotsFired == 16)
				{
					// Trace: firing sets 15, and the decrement below makes it 14 in the same tick,
					// so the next shot comes 15 ticks later; the 16th shot gives 45 ticks instead.
					this.attackTime = 45;
					this.shotsFired = 0;
				}
				else
				{
					this.attackTime = 15;
				}
			}
			if (this.target.isDeadOrDying())
			{
				// Clearing the buddy's target makes canUse, and so the goal, fail on its next
				// check.
				this.buddy.setTarget(null);
				this.target = null;
			}
			--this.attackTime;
		}
	}

	public static boolean shoot(Level level, BuddyTemplate shooter, Vec3 shotOrigin, Vec3 direction, float divergence, float damage)
	{
		boolean ret = false;
		// Each axis is offset by a uniform amount in ±divergence/2, so ±0.0375 for 0.075, then
		// re-normalized to unit length.
		direction = direction.add(divergence * 0.5F - shooter.getRandom().nextFloat() * divergence, divergence * 0.5F - shooter.getRandom().nextFloat() * divergence, divergence * 0.5F - shooter.getRandom().nextFloat() * divergence).normalize();
		if (!level.isClientSide())
		{
			level.playSound(null, shotOrigin.x, shotOrigin.y, shotOrigin.z, BuddySounds.LASER.get(), SoundSource.MASTER, 2, 1 + shooter.getRandom().nextFloat() * 0.075F);

			// Maximum range is 50 blocks along the jittered direction.
			Vec3 shotPos = shotOrigin.add(direction.scale(50));
			// Traces against block collision shapes and ignores fluids; a block hit shortens the
			// shot.
			BlockHitResult blockHit = level.clip(new ClipContext(shotOrigin, shotPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));
			if (blockHit != null)
			{
				shotPos = blockHit.getLocation();
			}
			// Searches a box swept along the shortened shot and inflated by 1, keeping only living
			// entities that are not creative or spectator.
			EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level, shooter, shotOrigin, shotPos, shooter.getBoundingBox().expandTowards(shotPos.subtract(shotOrigin)).inflate(1), (entity) -> (entity instanceof LivingEntity && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(entity)));
			if (entityHit != null)
			{
				Entity hitEntity = entityHit.getEntity();
				// Ends the laser where the ray enters the hitbox, or at the eye if the clip finds
				// nothing.
				Optional<Vec3> pos = hitEntity.getBoundingBox().clip(shotOrigin, shotPos);
				shotPos = pos.orElse(hitEntity.getEyePosition());
				// Related entities take no damage but still count as a hit, which resets misses.
				if (!BuddyEntitySelectors.isRelated(shooter, hitEntity))
				{
					DamageSource source = new DamageSource(BuddyDamageTypes.getDamageType(level.registryAccess(), BuddyDamageTypes.SHOOT), shooter);
					hitEntity.hurtServer((ServerLevel) level, source, damage);
				}
				ret = true;
			}
			else if (blockHit.getType() == HitResult.Type.BLOCK)
			{
				// glass is shattered, anything else just shows impact particles
				if (!level.getBlockState(blockHit.getBlockPos()).is(Tags.Blocks.GLASS_BLOCKS) && !level.getBlockState(blockHit.getBlockPos()).is(Tags.Blocks.GLASS_PANES) && !level.getBlockState(blockHit.getBlockPos()).is(Tags.Blocks.GLASS_PANES))
				{
					((ServerLevel) level).sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, level.getBlockState(blockHit.getBlockPos())), blockHit.getLocation().x, blockHit.getLocation().y, blockHit.getLocation().z, 20, 0.2, 0.2, 0.2, 0);
					// Non-glass blocks get 20 block particles and a hit sound.
					level.playSound(null, blockHit.getLocation().x, blockHit.getLocation().y, blockHit.getLocation().z, SoundEvents.WOOD_HIT, SoundSource.MASTER, 1, 1 + shooter.getRandom().nextFloat() * 0.075F);
				}
				else
				{
					// Glass is destroyed without drops.
					level.destroyBlock(blockHit.getBlockPos(), false, shooter);
				}
			}
			// The laser is built with the impact point and then placed at the origin, so it spans
			// the whole shot path.
			LaserEntity laser = new LaserEntity(BuddyEntities.LASER_ENTITY.get(), level, shotPos, new Vector3f(0.776F, 0.647F, 0), 5);
			laser.setPos(shotOrigin);
			level.addFreshEntity(laser);
		}
		// True only when an entity was hit; on the client side this always returns false.
		return ret;
	}
}
