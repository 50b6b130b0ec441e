/*
 * Registers the mod's entity types: one generated type per buddy definition, two placeholder
 * types, two Lumpi types with their spit, and several small MISC-category types. Every type goes
 * through one helper that delays EntityType construction until the register fires. The static
 * initializer runs after the field initializers above it, so ENTITIES and the BUDDIES map already
 * exist when the loop fills them.
 */
package buddy.init;

import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.entity.BuddyPlaceholder;
import buddy.entity.BuddyTemplate;
import buddy.entity.DeathRayEntity;
import buddy.entity.LaserEntity;
import buddy.entity.LumpiEntity;
import buddy.entity.projectile.BuddyFireworkRocketEntity;
import buddy.entity.projectile.BuerostuhlfahrerProjectile;
import buddy.entity.projectile.Dynamite;
import buddy.entity.projectile.FlyingCookie;
import buddy.entity.projectile.LumpiSpitEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BuddyEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "buddy_mod");
    /**
     * Maps each generated buddy definition to its registered type, so a type can be looked up for
     * a given BuddyData. It is filled once in the static block.
     */
    public static final Map<BuddyData, RegistryObject<EntityType<BuddyTemplate>>> BUDDIES = new HashMap<>();
    public static final RegistryObject<EntityType<BuddyPlaceholder>> BUDDY_PLACEHOLDER;
    public static final RegistryObject<EntityType<BuddyPlaceholder>> PREMIUM_BUDDY_PLACEHOLDER;

    public static final RegistryObject<EntityType<LumpiEntity>> LUMPI;
    public static final RegistryObject<EntityType<LumpiEntity>> LUMPI_OF_STEEL;
    public static final RegistryObject<EntityType<LumpiSpitEntity>> LUMPI_SPIT;

    public static final RegistryObject<EntityType<FlyingCookie>> FLYING_COOKIE;
    public static final RegistryObject<EntityType<BuddyFireworkRocketEntity>> FIREWORK_ROCKET;
    public static final RegistryObject<EntityType<Dynamite>> DYNAMITE;
    public static final RegistryObject<EntityType<BuerostuhlfahrerProjectile>> BUEROSTUHLFAHRER;
    public static final RegistryObject<EntityType<LaserEntity>> LASER_ENTITY;
    public static final RegistryObject<EntityType<DeathRayEntity>> DEATH_RAY_ENTITY;

    /**
     * The builder is captured and built only inside the supplier, with a resource key made from
     * the same name, so the type's id always equals its registry name.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return ENTITIES.register(name, () -> builder.build(ENTITIES.key(name)));
    }

    static {
        for (BuddyData data : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
            // The registry name is the buddy's name lower-cased plus "_buddy", so "Bob" becomes
            // "bob_buddy". Two definitions whose names differ only by case would map to the same
            // id. The factory lambda captures this iteration's data, so each spawned BuddyTemplate
            // gets its own definition.
            BUDDIES.put(data, register(data.getName().toLowerCase() + "_buddy", EntityType.Builder.of((type, level) -> new BuddyTemplate(type, level, data), MobCategory.CREATURE).sized(0.4F, 1.2F)));
        }

        // Both placeholder types share the BuddyPlaceholder class and hitbox and differ only in
        // the data constant passed to the constructor.
        BUDDY_PLACEHOLDER = register("buddy_placeholder", EntityType.Builder.of((type, level) -> new BuddyPlaceholder(type, level, BuddyPlaceholder.PLACEHOLDER_DATA), MobCategory.CREATURE).sized(0.4F, 1.2F));
        PREMIUM_BUDDY_PLACEHOLDER = register("premium_buddy_placeholder", EntityType.Builder.of((type, level) -> new BuddyPlaceholder(type, level, BuddyPlaceholder.PREMIUM_PLACEHOLDER_DATA), MobCategory.CREATURE).sized(0.4F, 1.2F));

        // Both Lumpi types build LumpiEntity and are told apart only by their EntityType. The
        // custom client factory lets the client construct the entity from its spawn packet.
        LUMPI = register("lumpi", EntityType.Builder.of(LumpiEntity::new, MobCategory.CREATURE).setTrackingRange(64).setCustomClientFactory(LumpiEntity::new).sized(0.8F, 0.85F));
        LUMPI_OF_STEEL = register("lumpi_of_steel", EntityType.Builder.of(LumpiEntity::new, MobCategory.CREATURE).setTrackingRange(64).setCustomClientFactory(LumpiEntity::new).sized(0.8F, 0.85F));
        LUMPI_SPIT = register("lumpi_spit", EntityType.Builder.of(LumpiSpitEntity::new, MobCategory.MISC).setCustomClientFactory(LumpiSpitEntity::new).sized(0.25F, 0.25F));

        FLYING_COOKIE = register("flying_cookie", EntityType.Builder.of(FlyingCookie::new, MobCategory.MISC).sized(0.25F, 0.25F));
        // Clients track it within 4 chunks, and it is synced every 10 ticks.
        FIREWORK_ROCKET = register("firework_rocket", EntityType.Builder.of(BuddyFireworkRocketEntity::new, MobCategory.MISC).clientTrackingRange(4).updateInterval(10).sized(0.25F, 0.25F));
        DYNAMITE = register("dynamite", EntityType.Builder.of(Dynamite::new, MobCategory.MISC).sized(0.5F, 0.5F));
        BUEROSTUHLFAHRER = register("buerostuhlfahrer", EntityType.Builder.of(BuerostuhlfahrerProjectile::new, MobCategory.MISC).sized(0.5F, 0.5F));
        LASER_ENTITY = register("laser_entity", EntityType.Builder.of(LaserEntity::new, MobCategory.MISC).sized(0.5F, 0.5F));
        DEATH_RAY_ENTITY = register("death_ray_entity", EntityType.Builder.of(DeathRayEntity::new, MobCategory.MISC).sized(0.5F, 0.5F));
    }
}
