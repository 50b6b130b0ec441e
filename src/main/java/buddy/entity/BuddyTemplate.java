/*
 * A tameable companion mob whose name colour, maximum health and ability eligibility come from a
 * BuddyData record, and whose combat extras come from a swappable BuddyAbility. Players tame it
 * with cookies, the owner toggles sitting with an empty hand, and the owner or a creative player
 * applies ability items. The server then installs the ability's goal at priority 2 and sends the
 * ability to tracking clients, while a newly spawned client copy asks the server for it. Each tick
 * counts down TIMER_1 on the server and updates a trailing cloak point and a walked distance, each
 * with a previous-tick copy. Damage types the ability lists are ignored, and the ability name is
 * written to save data.
 */
package buddy.entity;

import buddy.abilities.BuddyAbilities;
import buddy.abilities.BuddyAbility;
import buddy.data.BuddyData;
import buddy.entity.ai.BuddyHelpNearbyTargetGoal;
import buddy.entity.ai.BuddyHurtByTargetGoal;
import buddy.entity.ai.BuddyOwnerHurtByTargetGoal;
import buddy.entity.ai.BuddyOwnerHurtTargetGoal;
import buddy.init.BuddyItems;
import buddy.init.BuddyParticleTypes;
import buddy.item.BuddyAbilityItem;
import buddy.network.ClientboundSyncBuddyAbilityPacket;
import buddy.network.PacketHandler;
import buddy.network.ServerboundRequestBuddyAbilitySyncPacket;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PacketDistributor;

public class BuddyTemplate extends TamableAnimal implements RangedAttackMob {
	private BuddyData data;
	/**
	 * Kept so getBreedOffspring can build an entity of the same type.
	 */
	private EntityType<? extends BuddyTemplate> type;
	/**
	 * Starts as NONE rather than null, so callers such as getItemHeldByArm, performRangedAttack
	 * and hurtServer call it without null checks; setAbility also refuses null.
	 */
	private BuddyAbility ability = BuddyAbilities.NONE;
	/**
	 * Goal currently registered for the ability; the server replaces it whenever setAbility
	 * changes the ability.
	 */
	private Goal abilityGoal;

	public float oBob;
	public float bob;

	/**
	 * Previous-tick copies of the cloak point, saved at the start of moveCloak before the point
	 * moves.
	 */
	public double xCloakO;
	public double yCloakO;
	public double zCloakO;
	public double xCloak;
	public double yCloak;
	public double zCloak;

	/**
	 * walkDistO is saved before super.tick moves the entity, so walkDist minus walkDistO is the
	 * distance walked this tick.
	 */
	public float walkDistO;
	public float walkDist;

	/**
	 * Synced to clients; only the server counts it down, by one per tick, stopping at zero.
	 */
	public static final EntityDataAccessor<Integer> TIMER_1 = SynchedEntityData.defineId(BuddyTemplate.class, EntityDataSerializers.INT); // Generic timer for stuff

	public BuddyTemplate(EntityType<? extends BuddyTemplate> type, Level level, BuddyData data) {
		super(type, level);
		this.type = type;
		this.data = data;
	}

	@Override
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		super.recreateFromPacket(packet);
		// The ability is not part of the spawn packet, so the client copy asks the server for it
		// by entity id.
		PacketHandler.CHANNEL.send(new ServerboundRequestBuddyAbilitySyncPacket(this.getId()), PacketDistributor.SERVER.noArg());
	}

	@Override
	protected void registerGoals() {
		// Lower numbers win; slot 2 is left free for the ability goal that setAbility adds.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
		this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

		// 200 unseen ticks lets a target stay selected for 10 seconds, at 20 ticks per second,
		// after losing sight of it.
		this.targetSelector.addGoal(0, new BuddyOwnerHurtByTargetGoal(this).setUnseenMemoryTicks(200));
		this.targetSelector.addGoal(1, new BuddyOwnerHurtTargetGoal(this).setUnseenMemoryTicks(200));
		this.targetSelector.addGoal(2, new BuddyHurtByTargetGoal(this).setUnseenMemoryTicks(200));
		this.targetSelector.addGoal(3, new BuddyHelpNearbyTargetGoal(this).setUnseenMemoryTicks(200));
	}

	@Override
	public void tick() {
		this.walkDistO = this.walkDist;

		super.tick();

		this.moveCloak();

		// Counting down only on the server keeps one value that entity data copies to clients.
		if (!this.level().isClientSide() && this.entityData.get(TIMER_1) > 0) {
			this.entityData.set(TIMER_1, this.entityData.get(TIMER_1) - 1);
		}

		this.updateSwingTime();
	}

	@Override
	public Component getDisplayName() {
		// The § formatting codes colour the name purple (§5) for premium buddies and yellow (§e)
		// otherwise.
		return Component.literal((this.data.isPremium() ? "§5" : "§e") + this.data.getName());
	}

	public BuddyData getBuddyData() {
		return this.data;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// Setting Buddy Ability
		if (this.canSetAbility(player) && stack.getItem() instanceof BuddyAbilityItem abilityItem) {
			if (this.isAbilityItemEligible(abilityItem)) {
				this.setAbility(abilityItem.getBuddyAbility());
			} else {
				this.level().broadcastEntityEvent(this, (byte)6);
			}
			this.gameEvent(GameEvent.ENTITY_INTERACT, this);
			return InteractionResult.SUCCESS;
		}

		// Sitting, taming and healing Buddy
		if (this.isTame() ? (player == this.getOwner() || player.isCreative()) : stack.is(Items.COOKIE)) {
			// Only an empty main hand toggles sitting; an empty off hand falls through.
			if (stack.isEmpty() && hand != InteractionHand.OFF_HAND) {
				this.setOrderedToSit(!this.isOrderedToSit());
				return InteractionResult.SUCCESS;
			}
			// Reaching here untamed means the stack is a cookie. It is used up on both sides, but
			// the tame roll runs on the server: nextInt(3) == 0 succeeds one time in three, unless
			// the Forge event cancels it.
			if (!this.isTame()) {
				if (!player.getAbilities().instabuild) {
					stack.shrink(1);
				}
				if (!this.level().isClientSide() && this.random.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
					this.tame(player);
					this.navigation.stop();
					this.setTarget(null);
					this.setOrderedToSit(false);
					this.level().broadcastEntityEvent(this, (byte)7);
				} else {
					this.level().broadcastEntityEvent(this, (byte)6);
				}
				return InteractionResult.SUCCESS;
			}
			// Healing only happens below maximum health: a heartflower restores full health, and a
			// cookie heals by its food nutrition value.
			if (this.isFood(stack) && this.getHealth() < this.getMaxHealth()) {
				if (stack.getItem() == BuddyItems.BUDDY_HEARTFLOWER.get()) {
					this.setHealth(this.getMaxHealth());
					this.level().broadcastEntityEvent(this, (byte)8);
				} else {
					FoodProperties foodProperties = stack.get(DataComponents.FOOD);
					this.heal(foodProperties.nutrition());
					this.level().broadcastEntityEvent(this, (byte)7);
				}
				if (!player.getAbilities().instabuild) {
					stack.shrink(1);
				}
				this.gameEvent(GameEvent.EAT, this);
				return InteractionResult.SUCCESS;
			}
			// A tamed buddy given a non-food item, or food at full health, still takes the
			// interaction without any effect.
			return InteractionResult.CONSUME;
		}

		return InteractionResult.CONSUME;
	}

	/**
	 * Creative players may set abilities even on untamed buddies or buddies owned by others.
	 */
	public boolean canSetAbility(Player player) {
		return (this.isTame() && this.getOwner() == player) || player.isCreative();
	}

	public boolean isAbilityItemEligible(BuddyAbilityItem item) {
		return this.data.isPremium() || !item.premiumOnly(); // Check if non-premium Buddy is not trying to obtain premium only ability
	}

	public void setAbility(BuddyAbility ability) {
		// Reapplying the current ability does nothing, so the same item does not resend the packet
		// or rebuild the goal.
		if (this.ability == ability || ability == null) return;
		this.ability = ability;
		// On a client only the field changes; the server sends the ability to every tracking
		// client and swaps the goal at priority 2.
		if (!this.level().isClientSide()) {
			PacketHandler.CHANNEL.send(new ClientboundSyncBuddyAbilityPacket(this.getAbility(), this.getId()), PacketDistributor.TRACKING_ENTITY.with(this));
			this.goalSelector.removeGoal(this.abilityGoal);
			this.abilityGoal = ability.getAbilityGoal(this);
			this.goalSelector.addGoal(2, this.abilityGoal);
		}
	}

	public BuddyAbility getAbility() {
		return this.ability;
	}

	@Override
	public ItemStack getItemHeldByArm(HumanoidArm arm) {
		// An ability-supplied item replaces whatever the entity holds in the right hand; with an
		// empty one, the normal held item shows.
		if (arm == HumanoidArm.RIGHT && !this.ability.itemInHand(this).isEmpty()) {
			return this.ability.itemInHand(this);
		} else {
			return super.getItemHeldByArm(arm);
		}
	}

	public float getAttackDamage() {
		return (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		this.ability.performRangedAttack(this, target, velocity);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);

		builder.define(TIMER_1, 0);
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		DamageType type = source.type();
		// Each listed key is looked up in the damage type registry and compared with the incoming
		// type; a match returns false, so no damage is taken. getOrThrow throws if a key is
		// absent.
		for (ResourceKey<DamageType> typeToCheck : this.ability.immuneAgainst()) {
			if (type == typeToCheck.getOrThrow(level).get()) {
				return false;
			}
		}
		return super.hurtServer(level, source, amount);
	}

	@Override
	public void die(DamageSource source) {
		if (!this.level().isClientSide()) {
			// Server-only, so the cookie drop is spawned once, before the normal death handling.
			this.spawnAtLocation((ServerLevel)this.level(), new ItemStack(Items.COOKIE));
		}
		super.die(source);
	}

	public boolean isFood(ItemStack stack) {
		Item item = stack.getItem();
		return item == Items.COOKIE || item == BuddyItems.BUDDY_HEARTFLOWER.get();
	}

	@Override
	public void handleEntityEvent(byte event) {
		// Events 6, 7 and 8 come from the broadcasts in mobInteract; any other event goes to the
		// parent handling.
		switch (event) {
			case (byte)6 -> this.spawnActionParticles(ParticleTypes.SMOKE);
			case (byte)7 -> this.spawnActionParticles(ParticleTypes.HEART);
			case (byte)8 -> this.spawnActionParticles(BuddyParticleTypes.HEARTFLOWER.get());
			default -> super.handleEntityEvent(event);
		}
	}

	protected void spawnActionParticles(ParticleOptions particleType) {
		// Seven particles, each placed at a random point across the bounding box and raised half a
		// block, drift with small Gaussian velocities of standard deviation 0.02.
		for(int i = 0; i < 7; ++i) {
			double velX = this.random.nextGaussian() * 0.02;
			double velY = this.random.nextGaussian() * 0.02;
			double velZ = this.random.nextGaussian() * 0.02;
			this.level().addParticle(particleType, this.getRandomX(1.0), this.getRandomY() + 0.5, this.getRandomZ(1.0), velX, velY, velZ);
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putString("ability", this.ability.getName());
		tag.putBoolean("premium", this.data.isPremium());
	}

	@Override
	public void load(CompoundTag tag) {
		// The saved ability is restored only if its name is known and this buddy may hold it;
		// otherwise it stays NONE. On the server setAbility also installs the goal.
		super.load(tag);
		Tag abilityTag = tag.get("ability");
		if (abilityTag != null) {
			BuddyAbility ability = BuddyAbilities.byName(abilityTag.getAsString());
			if (ability != null) {
				if (this.isAbilityItemEligible(ability.getAbilityItem())) {
					this.setAbility(ability);
				}
			}
		}
	}

	/**
	 * Each tick the cloak point moves a quarter of the remaining gap toward the entity: entity at
	 * x = 4 with the cloak at 0 gives 1.0, then 1.75. An axis that falls more than 10 blocks
	 * behind snaps to the entity, with its previous copy reset too.
	 */
	private void moveCloak() {
		this.xCloakO = this.xCloak;
		this.yCloakO = this.yCloak;
		this.zCloakO = this.zCloak;
		double distanceX = this.getX() - this.xCloak;
		double distanceY = this.getY() - this.yCloak;
		double distanceZ = this.getZ() - this.zCloak;
		if (distanceX > 10.0) {
			this.xCloak = this.getX();
			this.xCloakO = this.xCloak;
		}

		if (distanceZ > 10.0) {
			this.zCloak = this.getZ();
			this.zCloakO = this.zCloak;
		}

		if (distanceY > 10.0) {
			this.yCloak = this.getY();
			this.yCloakO = this.yCloak;
		}

		if (distanceX < -10.0) {
			this.xCloak = this.getX();
			this.xCloakO = this.xCloak;
		}

		if (distanceZ < -10.0) {
			this.zCloak = this.getZ();
			this.zCloakO = this.zCloak;
		}

		if (distanceY < -10.0) {
			this.yCloak = this.getY();
			this.yCloakO = this.yCloak;
		}

		this.xCloak += distanceX * 0.25;
		this.zCloak += distanceZ * 0.25;
		this.yCloak += distanceY * 0.25;
	}

	@Override
	public void move(MoverType type, Vec3 vec) {
		// Adds the horizontal distance actually moved times 0.6: a move of 0.3 by 0.4 is 0.5,
		// adding 0.3 to walkDist.
		double xo = this.getX();
		double zo = this.getZ();
		super.move(type, vec);
		float x = (float)(this.getX() - xo);
		float z = (float)(this.getZ() - zo);
		this.walkDist += Mth.length(x, z) * 0.6F;
	}

	@Override
	public boolean isBaby() {
		// Always reported as a baby; setAge ignores changes so this never changes.
		return true;
	}

	@Override
	public void setAge(int age) {}

	@Override
	public boolean canMate(Animal otherAnimal) {
		// Breeding never starts, though getBreedOffspring would return a buddy sharing this type
		// and data.
		return false;
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mob) {
		return new BuddyTemplate(this.type, level, this.data);
	}

	@Override
	public boolean isLeftHanded() {
		// Always right-handed, which matches getItemHeldByArm showing ability items in the right
		// arm.
		return false;
	}

	public static AttributeSupplier.Builder createBuddyAttributes(BuddyData data) {
		// Premium buddies get 150 maximum health and others 50; follow range, attack damage and
		// speed are the same for both.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		if (data.isPremium()) {
			builder.add(Attributes.MAX_HEALTH, 150D);
		} else {
			builder.add(Attributes.MAX_HEALTH, 50D);
		}
		builder = builder.add(Attributes.FOLLOW_RANGE, 48D)
				.add(Attributes.ATTACK_DAMAGE, 2D)
				.add(Attributes.MOVEMENT_SPEED, 0.3D);
		return builder;
	}
}
