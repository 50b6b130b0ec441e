// Stand-in for Minecraft's ParticleOptions: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
