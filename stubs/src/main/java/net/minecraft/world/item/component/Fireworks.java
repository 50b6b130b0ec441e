// Stand-in for Minecraft's Fireworks component: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item.component;

import java.util.List;

public record Fireworks(int flightDuration, List<FireworkExplosion> explosions) {}
