// Stand-in for Minecraft's BlockParticleOption: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> getType, BlockState getState) implements ParticleOptions {}
