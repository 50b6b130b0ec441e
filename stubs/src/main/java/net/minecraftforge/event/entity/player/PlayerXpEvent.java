// Stand-in for Forge's PlayerXpEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerXpEvent extends Event {
    public static class LevelChange extends PlayerXpEvent {}
}
