// Stand-in for Minecraft's ParticleType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped here, whereas Minecraft stores it and returns it from
     * getOverrideLimiter.
     */
    public ParticleType(boolean overrideLimiter) {}
}
