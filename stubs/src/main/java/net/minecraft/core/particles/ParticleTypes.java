// Stand-in for Minecraft's ParticleTypes: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType SMOKE = new SimpleParticleType(false), HEART = new SimpleParticleType(false), POOF = new SimpleParticleType(false), EXPLOSION = new SimpleParticleType(true);
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>(false);
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>(false);
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false);
}
