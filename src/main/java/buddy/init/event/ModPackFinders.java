/*
 * Adds the mod's generated resource pack and data pack as built-in pack sources when Forge
 * collects pack finders. Each pack type gets only its own generator, and a generator that is null
 * is skipped.
 */
package buddy.init.event;

import buddy.pack.BuddyPackGenerators;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModPackFinders {
    @SubscribeEvent
    public static void registerResourcePacks(AddPackFindersEvent event) {
        // register the resource pack generator as a source
        if (event.getPackType() == PackType.CLIENT_RESOURCES && BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR != null) {
            // The lambda runs when the pack repository scans its sources, so register is called at
            // that point rather than when the event fires.
            event.addRepositorySource(consumer -> consumer.accept(BuddyPackGenerators.BUDDY_RESOURCE_PACK_GENERATOR.register("buddy_mod_resources", PackType.CLIENT_RESOURCES, PackSource.BUILT_IN)));
        }

        // register the data pack generator as a source
        if (event.getPackType() == PackType.SERVER_DATA && BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR != null) {
            // This mirrors the resource branch for server data, under the id buddy_mod_data.
            event.addRepositorySource(consumer -> consumer.accept(BuddyPackGenerators.BUDDY_DATA_PACK_GENERATOR.register("buddy_mod_data", PackType.SERVER_DATA, PackSource.BUILT_IN)));
        }
    }
}
