/*
 * Defines registry keys for four damage types in the buddy_mod namespace, registers a DamageType
 * for each during data bootstrap, and turns a key back into its registry holder at runtime. The
 * same keys link both steps, so getDamageType only succeeds once the bootstrapped types are
 * present in the registry it is given.
 */
package buddy.init.bootstrap.damage_type;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class BuddyDamageTypes {
    public static final ResourceKey<DamageType> FART = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("buddy_mod", "buddy_fart"));
    public static final ResourceKey<DamageType> SHOOT = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("buddy_mod", "buddy_shoot"));
    public static final ResourceKey<DamageType> BUEROSTUHLFAHRER = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("buddy_mod", "buerostuhlfahrer"));
    public static final ResourceKey<DamageType> DEATH_RAY = ResourceKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("buddy_mod", "death_ray"));

    public static void bootstrap(BootstrapContext<DamageType> ctx) {
        // NEVER scaling means difficulty never changes this damage, and the 0.0f exhaustion means
        // taking it costs no hunger; the first argument is the message id.
        ctx.register(FART, new DamageType("buddy_fart", DamageScaling.NEVER, 0.0f));
        ctx.register(SHOOT, new DamageType("buddy_shoot", DamageScaling.NEVER, 0.0f));
        ctx.register(BUEROSTUHLFAHRER, new DamageType("buerostuhlfahrer", DamageScaling.NEVER, 0.0f));
        ctx.register(DEATH_RAY, new DamageType("death_ray", DamageScaling.NEVER, 0.0f));
    }

    public static Holder.Reference<DamageType> getDamageType(RegistryAccess registryAccess, ResourceKey<DamageType> key) {
        // lookup returns an Optional, so get() throws if the damage-type registry is missing, and
        // getOrThrow throws for a key that was never registered.
        return registryAccess.lookup(Registries.DAMAGE_TYPE).get().getOrThrow(key);
    }
}
