// Stand-in for Forge's FMLCommonSetupEvent: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
