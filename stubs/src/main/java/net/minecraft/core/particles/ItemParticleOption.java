// Stand-in for Minecraft's ItemParticleOption: only what Buddy Mod calls, plain behaviour.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> getType, ItemStack getItem) implements ParticleOptions {}
