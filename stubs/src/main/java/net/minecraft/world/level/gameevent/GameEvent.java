// Stand-in for Minecraft's GameEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
    public static final Holder<GameEvent> EAT = Holder.direct(new GameEvent(16)), ENTITY_INTERACT = Holder.direct(new GameEvent(16));
}
