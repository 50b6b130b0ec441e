/*
 * On the client, posts a chat notice asking the user to update the mod when the local player
 * enters a level while the generator's update flag is set.
 */
package buddy.event;

import buddy.pack.content_generators.BuddyDataGenerator;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerJoinWorldEvent {
	private static final Minecraft minecraft = Minecraft.getInstance();

	@SubscribeEvent
	public static void playerJoinWorld(EntityJoinLevelEvent event) {
		// The identity check skips every other entity that joins the level, and the flag is reset
		// next so that later joins and dimension changes stay silent.
		if (BuddyDataGenerator.USER_SHOULD_UPDATE && event.getEntity() == minecraft.player) {
			BuddyDataGenerator.USER_SHOULD_UPDATE = false;
			minecraft.getChatListener().handleSystemMessage(
					Component.literal("Buddy Mod: ").withStyle(ChatFormatting.YELLOW).append(Component.translatable("buddy_mod.please_update_mod").withStyle(ChatFormatting.WHITE)),
					false
			);
		}
	}
}
