/*
 * Subscribes a static handler to player XP level-change events on the Forge event bus and defines
 * a threshold constant of 30.
 */
package buddy.event;

import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerXPEvent {
	public static final int XP_THRESHOLD = 30;


	@SubscribeEvent
	public static void onPlayerLevelChange(PlayerXpEvent.LevelChange event) {
	}
}
