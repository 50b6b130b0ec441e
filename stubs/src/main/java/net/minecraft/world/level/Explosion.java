// Stand-in for Minecraft's Explosion: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level;

public interface Explosion {
    enum BlockInteraction { KEEP }
}
