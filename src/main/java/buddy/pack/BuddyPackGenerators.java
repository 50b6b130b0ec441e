/*
 * Builds the mod's data pack under the game directory's buddy_mod folder on both sides, and on the
 * client only, a resource pack beside it. Each pack gets a manager that writes its pack.mcmeta and
 * runs its static generators immediately. The manager keeps its reloadable generators for later
 * reload calls. init must run before anything reads the two public manager fields, and the
 * resource pack field stays null on a dedicated server.
 */
package buddy.pack;

import buddy.pack.content_generators.BuddyDataFileGenerator;
import buddy.pack.content_generators.BuddyDataGenerator;
import buddy.pack.content_generators.BuddyPlayerTextureGenerator;
import buddy.pack.content_generators.BuddySpawnEggModelsGenerator;

import java.net.http.HttpClient;
import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.loading.FMLPaths;

public class BuddyPackGenerators {
    private static final Path buddyPacksPath = FMLPaths.GAMEDIR.get().resolve("buddy_mod");

    /**
     * These values are written unchanged as pack_format into the resource pack's and the data
     * pack's pack.mcmeta.
     */
    private static final int resourcePackFormat = 46;
    private static final int dataPackFormat = 61;

    /**
     * One HTTP client is shared by the data generator and the player texture generator.
     */
    private static final HttpClient downloaderClient = HttpClient.newHttpClient();

    public static PackGenerationManager BUDDY_DATA_PACK_GENERATOR;

    public static void init() {
        createDataPack();

        // The outer supplier is called only on the client, so createResourcePack and the
        // client-side generators it builds are never reached on a server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> createResourcePack());
    }

    private static void createDataPack() {
        BUDDY_DATA_PACK_GENERATOR = new PackGenerationManager(buddyPacksPath.resolve("Buddy Mod Data"), dataPackFormat,
                Component.translatable("data_pack.title"), Component.translatable("data_pack.description"));

        BUDDY_DATA_PACK_GENERATOR.executeStaticGenerators(new BuddyDataGenerator(downloaderClient));
        BUDDY_DATA_PACK_GENERATOR.addReloadableGenerators(new BuddyDataFileGenerator());
    }

    public static PackGenerationManager BUDDY_RESOURCE_PACK_GENERATOR;

    private static void createResourcePack() {
        BUDDY_RESOURCE_PACK_GENERATOR = new PackGenerationManager(buddyPacksPath.resolve("Buddy Mod Resources"),
                resourcePackFormat, Component.translatable("resource_pack.title"),
                Component.translatable("resource_pack.description"));

        BUDDY_RESOURCE_PACK_GENERATOR.executeStaticGenerators(new BuddySpawnEggModelsGenerator());
        BUDDY_RESOURCE_PACK_GENERATOR.addReloadableGenerators(new BuddyPlayerTextureGenerator(downloaderClient));
    }
}
