/*
 * Registers GetAllBuddiesCommand with the command dispatcher each time the Forge bus fires the
 * command registration event.
 */
package buddy.init.event;

import buddy.command.GetAllBuddiesCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        GetAllBuddiesCommand.register(event.getDispatcher());
    }
}
