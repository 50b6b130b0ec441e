// Stand-in for Minecraft's DamageSources: only what Buddy Mod calls; types come from the registry access.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key), direct, causing); }
    /**
     * Builds a new DamageSource on each call, while Minecraft's DamageSources builds generic and
     * magic once in its constructor and returns those same objects.
     */
    public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource spit(Entity spit, @Nullable LivingEntity owner) { return source(DamageTypes.SPIT, spit, owner); }
    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) { return source(DamageTypes.THROWN, projectile, thrower); }
    public DamageSource fireworks(FireworkRocketEntity firework, @Nullable Entity attacker) { return source(DamageTypes.FIREWORKS, firework, attacker); }
    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) { return source(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing); }
}
