// Stand-in for Forge's ServerStoppedEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event {}
