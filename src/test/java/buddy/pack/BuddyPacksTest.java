/*
 * Tests how the mod builds its two generated packs, a data pack and a resource pack under the game
 * directory's buddy_mod folder, from a buddy list that LoadedMod.serve hands out over HTTP. Some
 * tests inspect what was produced at startup: the shared BuddyDataGenerationResult.INSTANCE, the
 * Base64-encoded JSON buddies.bdat, skins, capes and spawn egg models. Others build throw-away
 * PackGenerationManagers in temp directories, point the URL system property at test routes and run
 * a single generator. restore puts back the singleton, the URL property and the update flag after
 * each test, because several tests replace them.
 */
package buddy.pack;

import static buddy.LoadedMod.buddy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buddy.LoadedMod;
import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.pack.content_generators.BuddyDataFileGenerator;
import buddy.pack.content_generators.BuddyDataGenerator;
import buddy.pack.content_generators.BuddyPlayerTextureGenerator;
import buddy.pack.content_generators.BuddySpawnEggModelsGenerator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BuddyPacksTest {
    private static final String URL_PROPERTY = "buddy_mod.buddies_url";
    private static final StandInLoader LOADER = LoadedMod.LOADER;
    private static final Path PACKS = LoadedMod.GAME_DIR.resolve("buddy_mod");
    /**
     * Captured when the class loads, before any test replaces the singleton, so restore can put
     * the startup result back.
     */
    private static final BuddyDataGenerationResult LOADED = BuddyDataGenerationResult.INSTANCE;
    private static final String LOADED_URL = System.getProperty(URL_PROPERTY);
    private final HttpClient client = HttpClient.newHttpClient();

    @AfterEach
    void restore() {
        BuddyDataGenerationResult.INSTANCE = LOADED;
        // Needs the property to have been set when the class loaded, since System.setProperty
        // throws on a null value.
        System.setProperty(URL_PROPERTY, LOADED_URL);
        BuddyDataGenerator.USER_SHOULD_UPDATE = false;
    }

    @Test
    void theLoadKeepsOneBuddyPerUuidAndWritesTheLocalCopy() throws Exception {
        List<BuddyData> data = LOADED.getBuddyData();
        // The startup list ends up as Alice and then Bob, and the local copy written to disk keeps
        // the same order.
        assertEquals(List.of("Alice", "Bob"), names());
        assertTrue(data.get(0).isPremium());
        assertFalse(LOADED.localMode() || BuddyDataGenerator.USER_SHOULD_UPDATE);
        JsonObject local = bdat(PACKS.resolve("Buddy Mod Data"));
        assertEquals(1, local.get("index").getAsInt());
        assertEquals("Bob", local.getAsJsonArray("data").get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    void theFirstResourceLoadWritesSkinsAndCapes() throws Exception {
        Path textures = PACKS.resolve("Buddy Mod Resources/assets/buddy_mod/textures/buddy");
        BufferedImage bob = ImageIO.read(textures.resolve("bob/bob_skin.png").toFile());
        // A height of 64 means the modern skin layout. Row 52 lies in the lower half, where one
        // pixel is coloured and (0, 52) is fully transparent.
        assertEquals(64, bob.getHeight());
        assertEquals(0xFF66CC33, bob.getRGB(20, 52));
        assertEquals(0, bob.getRGB(0, 52));
        assertEquals(0xFF3366CC, ImageIO.read(textures.resolve("alice/alice_skin.png").toFile()).getRGB(0, 0));
        assertEquals(0xFFCC3333, ImageIO.read(textures.resolve("alice/alice_cape.png").toFile()).getRGB(0, 0));
        BuddyData alice = LOADED.getBuddyData().get(0);
        // Texture locations follow buddy_mod:textures/buddy/<lowercase name>/<lowercase
        // name>_<kind>.png; Bob has no cape, so his cape texture is null.
        assertEquals("buddy_mod:textures/buddy/alice/alice_skin.png", alice.getSkinTexture().toString());
        assertEquals("buddy_mod:textures/buddy/alice/alice_cape.png", alice.getCapeTexture().toString());
        assertNull(LOADED.getBuddyData().get(1).getCapeTexture());
    }

    @Test
    void everyBuddyGetsASpawnEggModel() throws Exception {
        for (String name : List.of("alice", "bob")) {
            JsonObject model = json(PACKS.resolve("Buddy Mod Resources/assets/buddy_mod/items/" + name + "_spawn_egg.json")).getAsJsonObject("model");
            assertEquals("minecraft:item/template_spawn_egg", model.get("model").getAsString());
            JsonArray tints = model.getAsJsonArray("tints");
            assertEquals(2, tints.size());
            // >>> 24 extracts the alpha byte, so the second tint has to be fully opaque.
            assertEquals(0xFF, tints.get(1).getAsJsonObject().get("value").getAsInt() >>> 24);
        }
    }

    @Test
    void bothPacksAreOfferedAndReloadsRegenerateTheDataFile() throws Exception {
        List<Pack> packs = new ArrayList<>();
        // Each pack source passes its packs to the consumer in order, so the list order is the
        // order in which they are offered.
        LOADER.packSources.forEach(source -> source.loadPacks(packs::add));
        // The resource pack comes first, and each pack reports its own format number: 46 for
        // resources and 61 for data.
        assertEquals(List.of("buddy_mod_resources", "buddy_mod_data"), packs.stream().map(Pack::getId).toList());
        assertEquals(46, packs.get(0).metadata().packFormat());
        assertEquals(61, packs.get(1).metadata().packFormat());
        Path data = PACKS.resolve("Buddy Mod Data");
        // the first server listener is the buddy data one, the second extends the village pools
        for (var listeners : List.of(LOADER.clientListeners, LOADER.serverListeners.subList(0, 1))) {
            // Files.delete throws if the file is missing, so each pass also proves the previous
            // reload rewrote it.
            Files.delete(data.resolve("buddies.bdat"));
            StandInLoader.reload(listeners);
            assertEquals(2, bdat(data).getAsJsonArray("data").size());
        }
    }

    @Test
    void thePlayerJoiningIsToldOnceToUpdate() {
        Minecraft minecraft = LoadedMod.client();
        List<Component> chat = minecraft.getChatListener().messages;
        int shown = chat.size();
        BuddyDataGenerator.USER_SHOULD_UPDATE = true;
        ClientLevel level = new ClientLevel(minecraft.level.registryAccess());
        // A player who is not the client's own player joining shows no message.
        level.addFreshEntity(new LocalPlayer(level, "Other"));
        assertEquals(shown, chat.size());
        // The client's player joins two fresh levels, yet only one update message is added.
        for (int i = 0; i < 2; i++) new ClientLevel(level.registryAccess()).addFreshEntity(minecraft.player);
        assertEquals(List.of("Buddy Mod: please update"), chat.subList(shown, chat.size()).stream().map(Component::getString).toList());
        // The added messages are removed so that other tests counting chat lines start from the
        // same size.
        chat.subList(shown, chat.size()).clear();
    }

    @Test
    void dataIsDedupedAndFallsBackToTheLocalCopy() throws Exception {
        PackGenerationManager manager = manager("data");
        System.setProperty(URL_PROPERTY, LoadedMod.URL + "/rules.json");
        // A, B and C share "c", and only B is kept from them, followed by D with its own "d"; this
        // served list also sets the update flag.
        LoadedMod.serve("/rules.json", LoadedMod.buddies(7, 3, buddy("A", "c", 1, "/a", null), buddy("B", "c", 2, "/b", null), buddy("C", "c", 1, "/c", null), buddy("D", "d", 1, "/d", null)));
        assertEquals(List.of("B", "D"), generateData(manager, false));
        assertTrue(BuddyDataGenerator.USER_SHOULD_UPDATE);
        // Writes the B and D list to buddies.bdat in the temp pack; the fallbacks below read that
        // copy.
        new BuddyDataFileGenerator().generate(manager).join();
        LoadedMod.serve("/rules.json", LoadedMod.buddies(7, 2, buddy("E", "e", 1, "/e", null)));
        // The newly served list with E is not taken: the result is the local copy B and D, in
        // local mode.
        assertEquals(List.of("B", "D"), generateData(manager, true));
        // Buddies that come from the local copy keep the default skin.
        assertEquals(BuddyData.DEFAULT_SKIN, BuddyDataGenerationResult.INSTANCE.getBuddyData().get(0).getSkinTexture());
        // The socket is closed before the property is used, so nothing listens on that port and
        // the download fails, falling back to the local copy.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/buddies.json");
        }
        assertEquals(List.of("B", "D"), generateData(manager, true));
        // A local copy that is not Base64 yields an empty list rather than an exception, still in
        // local mode.
        Files.writeString(manager.getPathManager().packPath().resolve("buddies.bdat"), "not base64");
        assertEquals(List.of(), generateData(manager, true));
        // Broken JSON from the server and no local file also give an empty list in local mode.
        LoadedMod.serve("/rules.json", "not json".getBytes());
        System.setProperty(URL_PROPERTY, LoadedMod.URL + "/rules.json");
        Files.delete(manager.getPathManager().packPath().resolve("buddies.bdat"));
        assertEquals(List.of(), generateData(manager, true));
    }

    @Test
    void aWrongBodyIsDownloadedAgain() throws Exception {
        LoadedMod.serve("/again.json", "{}".getBytes());
        AtomicInteger tries = new AtomicInteger();
        // The check rejects the first body and accepts the second, so exactly two requests are
        // made and the second body is returned.
        assertEquals("{}", DownloadHelper.tryDownload(client, URI.create(LoadedMod.URL + "/again.json"), HttpResponse.BodyHandlers.ofString(), 4, body -> tries.incrementAndGet() > 1));
        assertEquals(2, tries.get());
    }

    @Test
    void texturesWidenOldSkinsSkipBadNamesAndRefetchOnlyChangedUrls() throws Exception {
        // An old 64x32 skin, opaque green, with a red marker at (4, 16) and a blue marker at (44,
        // 16).
        BufferedImage old = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 32; y++) old.setRGB(x, y, 0xFF00FF00);
        old.setRGB(4, 16, 0xFFFF0000);
        old.setRGB(44, 16, 0xFF0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(old, "png", png);
        LoadedMod.serve("/skins/old.png", png.toByteArray());
        PackGenerationManager manager = manager("resources");
        Path textures = manager.getPathManager().assetsPath().resolve("textures/buddy");
        // The list covers an old-format skin (Carl), a name with a path-traversal prefix
        // (../Evil), a buddy with a cape (Dora) and a plain one (Eve).
        BuddyDataGenerationResult.createSingleton(List.of(data("Carl", "/skins/old.png", null), data("../Evil", "/skins/alice.png", null), data("Dora", "/skins/alice.png", "/capes/alice.png"), data("Eve", "/skins/alice.png", null)), 1, false);
        BuddyPlayerTextureGenerator generator = new BuddyPlayerTextureGenerator(client);
        generator.generate(manager).join();
        BufferedImage carl = ImageIO.read(textures.resolve("carl/carl_skin.png").toFile());
        // Widening copies the markers mirrored into the new lower half: x 4 lands at 23 and x 44
        // at 39, since 20 + (7 - 4) = 23 and 36 + (47 - 44) = 39. (0, 48) stays transparent.
        assertEquals(List.of(0xFFFF0000, 0xFFFF0000, 0xFF0000FF, 0), List.of(carl.getRGB(4, 16), carl.getRGB(23, 48), carl.getRGB(39, 48), carl.getRGB(0, 48)));
        assertTrue(Files.exists(textures.resolve("dora/dora_cape.png")));
        // Index 1 is ../Evil, which gets the default skin, and no file under the pack may contain
        // "evil".
        assertEquals(BuddyData.DEFAULT_SKIN, BuddyDataGenerationResult.INSTANCE.getBuddyData().get(1).getSkinTexture());
        assertNoFileOf("evil", manager);

        Files.delete(textures.resolve("carl/carl_skin.png"));
        System.setProperty(URL_PROPERTY, LoadedMod.URL + "/rules.json");
        LoadedMod.serve("/rules.json", LoadedMod.buddies(1, 2, buddy("Carl", "Carl", 1, "/skins/old.png", null), buddy("Dora", "Dora", 1, "/skins/bob.png", "/capes/alice.png"), buddy("Eve", "Eve", 1, "/skins/alice.png", "/capes/alice.png")));
        // Carl's skin URL is unchanged, so his deleted file is not fetched again. Dora's skin URL
        // changes to Bob's and Eve gains a cape, so both of those are downloaded.
        generator.generate(manager).join();
        assertFalse(Files.exists(textures.resolve("carl/carl_skin.png")));
        assertEquals(0xFF66CC33, ImageIO.read(textures.resolve("dora/dora_skin.png").toFile()).getRGB(20, 52));
        // Indexes 2 and 3 of the singleton now hold the URLs from the served list.
        assertTrue(BuddyDataGenerationResult.INSTANCE.getBuddyData().get(2).getSkinURL().endsWith("/skins/bob.png"));
        assertTrue(Files.exists(textures.resolve("eve/eve_cape.png")));
        assertTrue(BuddyDataGenerationResult.INSTANCE.getBuddyData().get(3).getCapeURL().endsWith("/capes/alice.png"));

        // With the third argument set to true, a new generator still does not write Carl's missing
        // skin.
        BuddyDataGenerationResult.createSingleton(List.of(data("Carl", "/skins/old.png", null)), 1, true);
        new BuddyPlayerTextureGenerator(client).generate(manager).join();
        assertFalse(Files.exists(textures.resolve("carl/carl_skin.png")));
    }

    @Test
    void spawnEggsHaveSpecialOrDerivedColours() throws Exception {
        PackGenerationManager manager = manager("eggs");
        BuddyDataGenerationResult.createSingleton(List.of(data("PlayerOne", "/a", null), data("PlayerFour", "/a", null), data("Carl", "/a", null), data("../Evil", "/a", null)), 1, true);
        new BuddySpawnEggModelsGenerator().generate(manager).join();
        Path items = manager.getPathManager().assetsPath().resolve("items");
        // Carl's derived colours come from java.util.Random seeded with the name's hashCode for
        // the first tint and hashCode + 1 for the second. Each colour is three nextInt(256) draws
        // used as red, green and blue, ORed with opaque alpha 0xFF000000.
        Random carl = new Random("Carl".hashCode()), carl2 = new Random("Carl".hashCode() + 1);
        // PlayerOne and PlayerFour get fixed colours instead of derived ones.
        assertEquals(List.of(0xFFFFFF00, 0xFF0000FF), tints(items, "playerone"));
        assertEquals(List.of(0xFF00DD00, 0xFF000000), tints(items, "playerfour"));
        assertEquals(List.of(0xFF000000 | carl.nextInt(256) << 16 | carl.nextInt(256) << 8 | carl.nextInt(256), 0xFF000000 | carl2.nextInt(256) << 16 | carl2.nextInt(256) << 8 | carl2.nextInt(256)), tints(items, "carl"));
        assertNoFileOf("evil", manager);
    }

    private static List<String> names() {
        return BuddyDataGenerationResult.INSTANCE.getBuddyData().stream().map(BuddyData::getName).toList();
    }

    private List<String> generateData(PackGenerationManager manager, boolean local) {
        // Runs the generator through the manager's static path, then checks that the local-mode
        // flag matches what the caller expects.
        manager.executeStaticGenerators(new BuddyDataGenerator(client));
        assertEquals(local, BuddyDataGenerationResult.INSTANCE.localMode());
        return names();
    }

    private static PackGenerationManager manager(String name) throws Exception {
        // A new temp directory for every call keeps each test's generated files apart; 46 is the
        // pack format and the name serves as both components.
        return new PackGenerationManager(Files.createTempDirectory("buddy_" + name), 46, Component.literal(name), Component.literal(name));
    }

    private static BuddyData data(String name, String skin, String cape) {
        return new BuddyData(name, name, false, LoadedMod.URL + skin, false, cape == null ? null : LoadedMod.URL + cape);
    }

    private static void assertNoFileOf(String name, PackGenerationManager manager) throws Exception {
        // Walks every path under the pack, so a directory or file whose path contains the name,
        // for example "evil", fails the check.
        assertTrue(Files.walk(manager.getPathManager().packPath()).noneMatch(file -> file.toString().contains(name)));
    }

    private static List<Integer> tints(Path items, String name) throws Exception {
        JsonArray tints = json(items.resolve(name + "_spawn_egg.json")).getAsJsonObject("model").getAsJsonArray("tints");
        return List.of(tints.get(0).getAsJsonObject().get("value").getAsInt(), tints.get(1).getAsJsonObject().get("value").getAsInt());
    }

    private static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static JsonObject bdat(Path pack) throws Exception {
        // buddies.bdat holds Base64-encoded JSON text; the decoded bytes are turned into a String
        // with the platform's default charset.
        return JsonParser.parseString(new String(Base64.getDecoder().decode(Files.readAllBytes(pack.resolve("buddies.bdat"))))).getAsJsonObject();
    }
}
