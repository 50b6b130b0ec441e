/*
 * Registers a client reload listener that regenerates the mod's generated resource pack and data
 * pack on every resource reload. The work runs off the game thread and then waits at the
 * preparation barrier, so it completes before the reload's apply stage.
 */
package buddy.init.client.event;

import buddy.pack.BuddyPackGenerators;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientReloadListeners {
    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener(new PreparableReloadListener() {
            @Override
            public CompletableFuture<java.lang.Void> reload(PreparationBarrier stage, ResourceManager resourceManager, Executor backgroundExecutor, Executor gameExecutor) {
                // Both generators run on the background executor in this order. thenCompose with
                // stage::wait holds the reload until that work ends. An exception here completes
                // the returned future exceptionally.
                return CompletableFuture.runAsync(() -> {
                    BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.reload();
                    BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.reload();
                }, backgroundExecutor).thenCompose(stage::wait);
            }
        });
    }
}
