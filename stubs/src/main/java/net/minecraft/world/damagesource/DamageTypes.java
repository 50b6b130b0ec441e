// Stand-in for Minecraft's DamageTypes: the vanilla keys the stand-in uses, plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> GENERIC = create("generic");
    ResourceKey<DamageType> MAGIC = create("magic");
    ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
    ResourceKey<DamageType> MOB_PROJECTILE = create("mob_projectile");
    ResourceKey<DamageType> SPIT = create("spit");
    ResourceKey<DamageType> THROWN = create("thrown");
    ResourceKey<DamageType> FIREWORKS = create("fireworks");
    ResourceKey<DamageType> EXPLOSION = create("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion");

    private static ResourceKey<DamageType> create(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
    /**
     * Registers only these ten types; Minecraft's bootstrap registers every vanilla damage type,
     * so other vanilla keys have no entry here.
     */
    static void bootstrap(BootstrapContext<DamageType> ctx) {
        ctx.register(GENERIC, new DamageType("generic", 0.0F));
        ctx.register(MAGIC, new DamageType("magic", 0.0F));
        ctx.register(MOB_ATTACK, new DamageType("mob", 0.1F));
        ctx.register(PLAYER_ATTACK, new DamageType("player", 0.1F));
        ctx.register(MOB_PROJECTILE, new DamageType("mob", 0.1F));
        ctx.register(SPIT, new DamageType("mob", 0.1F));
        ctx.register(THROWN, new DamageType("thrown", 0.1F));
        ctx.register(FIREWORKS, new DamageType("fireworks", 0.1F));
        ctx.register(EXPLOSION, new DamageType("explosion", DamageScaling.ALWAYS, 0.1F));
        ctx.register(PLAYER_EXPLOSION, new DamageType("explosion.player", DamageScaling.ALWAYS, 0.1F));
    }
}
