/*
 * Adds two listeners that run on every server data reload. The first rebuilds the generated data
 * pack on the background executor. The second puts the mod's village houses into the reloaded
 * template pools on the game executor. Both finish all their work before they wait on the barrier,
 * so nothing is left to do after it.
 */
package buddy.init.event;

import buddy.pack.BuddyPackGenerators;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.HolderGetter;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This class is on the FORGE bus, unlike the MOD-bus subscribers beside it, because
 * AddReloadListenerEvent is posted there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModReloadListeners {

    @SubscribeEvent
    public static void registerReloadListeners(AddReloadListenerEvent event) {

        // on every datapack reload, we also reload the buddy data pack generator
        event.addListener(new PreparableReloadListener() {
            @Override
            public CompletableFuture<Void> reload(PreparationBarrier preparationBarrier, ResourceManager resourceManager, Executor backgroundExecutor, Executor gameExecutor) {
                // Composing with preparationBarrier::wait means the listener only reports that it
                // is prepared after the generator has finished reloading.
                return CompletableFuture.runAsync(() -> {
                    BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.reload();
                }, backgroundExecutor).thenCompose(preparationBarrier::wait);
            }
        });

        // every time the structures were reloaded, lets make sure our stuff is in every desired Pool

        event.addListener(new PreparableReloadListener() {
            @Override
            public CompletableFuture<Void> reload(PreparationBarrier preparationBarrier, ResourceManager resourceManager, Executor backgroundExecutor, Executor gameExecutor) {
                // The lambda captures the event, so the lookup below reads the server resources
                // that are being reloaded right now, on the game thread.
                return CompletableFuture.runAsync(() -> {
                    HolderGetter.Provider lookup = event.getServerResources().fullRegistries().lookup();
                    ModStructureAdditions.onTagsUpdated(lookup);
                }, gameExecutor).thenCompose(preparationBarrier::wait);
            }
        });
    }

}
