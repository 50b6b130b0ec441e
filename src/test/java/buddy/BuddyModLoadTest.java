/*
 * Checks in one test that loading the mod through LoadedMod's shared loader registers what the mod
 * contributes: per-buddy entity types and spawn eggs, fixed items, blocks, placeholder entities,
 * the common config with its screen, the network messages, an event subscriber and the
 * template-pool mixin.
 */
package buddy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buddy.client.gui.ConfigScreen;
import buddy.config.BuddyConfig;
import buddy.mixin.StructureTemplatePoolAccess;
import buddy.network.PacketHandler;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BuddyModLoadTest {
    @Test
    void theLoaderLoadsTheWholeMod() {
        StandInLoader loader = LoadedMod.LOADER;
        // The two names are the buddies in the buddies.json that LoadedMod serves, and each is
        // expected to get its own entity type and spawn egg.
        for (String name : List.of("alice", "bob")) {
            assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(id(name + "_buddy")), name);
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(name + "_spawn_egg")), name);
        }
        for (String item : List.of("gun_ability_item", "buddy_gift", "ability_gift", "hot_dog", "trollo", "lumpi_spawn_egg", "chainsaw")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(item)), item);
        }
        // The whole block registry, not only buddy_mod entries, is expected to hold exactly nine
        // blocks.
        assertEquals(9, ForgeRegistries.BLOCKS.getValues().size());
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(id("buddy_placeholder")));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(id("premium_buddy_placeholder")));

        assertTrue(loader.context.getConfigs().containsKey(ModConfig.Type.COMMON));
        assertTrue(BuddyConfig.RENDER_BUDDY_NAMETAGS.get() && BuddyConfig.REDOWNLOAD_SKINS.get());
        ConfigScreenHandler.ConfigScreenFactory factory = loader.context.getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
        // The factory is called with the client and a null parent screen and must build a
        // ConfigScreen.
        assertInstanceOf(ConfigScreen.class, factory.screenFunction().apply(LoadedMod.client(), null));

        assertEquals(4, PacketHandler.CHANNEL.messages.size());
        assertTrue(loader.subscribers.contains("buddy.init.event.ModReloadListeners"));
        // A freshly built pool can only be an instance of the accessor interface if the mixin was
        // applied to StructureTemplatePool.
        assertTrue(new StructureTemplatePool(null, List.of()) instanceof StructureTemplatePoolAccess);
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("buddy_mod", path);
    }
}
