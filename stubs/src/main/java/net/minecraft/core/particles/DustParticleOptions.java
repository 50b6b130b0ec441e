// Stand-in for Minecraft's DustParticleOptions: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

/**
 * The scale is kept exactly as given, whereas Minecraft clamps it to the range 0.01 to 4.0.
 */
public record DustParticleOptions(int color, float scale) implements ParticleOptions {
    @Override public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
}
