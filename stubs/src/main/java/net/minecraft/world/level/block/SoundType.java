// Stand-in for Minecraft's SoundType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType(), WOOL = new SoundType();
}
