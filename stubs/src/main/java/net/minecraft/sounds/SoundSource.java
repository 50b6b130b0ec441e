// Stand-in for Minecraft's SoundSource: only what Buddy Mod calls, plain behaviour.
package net.minecraft.sounds;

public enum SoundSource { MASTER, BLOCKS, NEUTRAL }
