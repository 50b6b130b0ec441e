// Stand-in for Forge's FMLJavaModLoadingContext: the mod's event bus and registrations.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
    private final IEventBus modEventBus = new EventBus();
    public IEventBus getModEventBus() { return modEventBus; }
}
