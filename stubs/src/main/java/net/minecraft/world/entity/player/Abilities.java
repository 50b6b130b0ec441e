// Stand-in for Minecraft's Abilities: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, instabuild, mayBuild = true;
}
