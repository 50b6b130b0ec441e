/*
 * Registers a command that spawns one of every registered buddy entity type at the caller's
 * position and tames each one to the caller. Only players with gamemaster permission can use it.
 * Brigadier calls handle on execution, which loops over BuddyEntities.BUDDIES, then creates,
 * places, adds and tames each entity before sending a translated success message.
 */
package buddy.command;

import buddy.entity.BuddyTemplate;
import buddy.init.BuddyEntities;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

public class GetAllBuddiesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("getAllBuddies")
                .requires((c) -> c.isPlayer() && c.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes((c) -> {
                    return handle(c);
                });
		dispatcher.register(command);
	}
	
	private static int handle(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        Level level = src.getLevel();
        Vec3 pos = src.getPosition();
        Player player = src.getPlayer();

        for(RegistryObject<EntityType<BuddyTemplate>> buddyHolder : BuddyEntities.BUDDIES.values()) {
            BuddyTemplate buddy = buddyHolder.get().create(level, EntitySpawnReason.COMMAND);
            // Every buddy gets the same source position, so all of them spawn stacked on one
            // point.
            buddy.setPos(pos);
            level.addFreshEntity(buddy);
            buddy.tame(player);
        }

        src.sendSuccess(() -> Component.translatable("buddy_mod.command.get_all_buddies.success"), false);
        // Returns 1 as Brigadier's result no matter how many buddies were spawned. With an empty
        // registry nothing spawns, but the success message is still sent.
        return 1;
    }
}
