/*
 * Shared fixture for the test classes. Its static initialiser first fills the data server's file
 * map, then sets the game directory and buddy list URL properties, and only then loads the mod, so
 * that everything the load reads is already in place. Tests reach the loaded server level, its
 * player, the client and the buddy entity types through the static accessors. They can also add or
 * replace served files at any time through serve.
 */
package buddy;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import buddy.entity.BuddyTemplate;
import buddy.init.BuddyEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.registries.RegistryObject;

// The mod loaded once per test JVM, as the stand-in loader loads it, against a data server on 127.0.0.1
// serving two buddies: Alice (premium, with a cape, replacing a plain Alice entry) and Bob (an old 64x32 skin).
public class LoadedMod {
    /**
     * Reading DataServer.URL here initialises DataServer first, so the server is running and its
     * port is known before any buddy entry embeds the URL.
     */
    public static final String URL = DataServer.URL;
    public static final Path GAME_DIR;
    public static final StandInLoader LOADER;

    static {
        try {
            serve("/skins/alice.png", image(64, 64, 0xFF3366CC));
            serve("/skins/bob.png", image(64, 32, 0xFF66CC33));
            serve("/capes/alice.png", image(64, 32, 0xFFCC3333));
            // buddies(1, 2, ...) writes index 1 and version 2. The first Alice entry points at
            // Bob's skin with tier 1, and the second at Alice's own skin and cape with tier 2.
            serve("/buddies.json", buddies(1, 2, buddy("Alice", "a1", 1, "/skins/bob.png", null), buddy("Alice", "a1", 2, "/skins/alice.png", "/capes/alice.png"), buddy("Bob", "b2", 1, "/skins/bob.png", null)));
            GAME_DIR = Files.createTempDirectory("buddy_mod_game");
            System.setProperty("fml.gameDir", GAME_DIR.toString());
            System.setProperty("buddy_mod.buddies_url", URL + "/buddies.json");
            LOADER = StandInLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // Wrapping the failure makes class initialisation fail, so every test that touches
            // LoadedMod in this JVM fails instead of running against a half-loaded mod.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Writes into the concurrent map that the server reads on each request, so a later call
     * changes what the running server answers; the key must equal the request path exactly.
     */
    public static void serve(String path, byte[] body) {
        DataServer.SERVED.put(path, body);
    }

    // Its own class: the server's threads must not wait on the initialisation of LoadedMod.
    static class DataServer {
        static final Map<String, byte[]> SERVED = new ConcurrentHashMap<>();
        static final String URL;

        static {
            try {
                // Port 0 lets the system choose a free port, and the real port is read back after
                // start to build URL.
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", exchange -> {
                    byte[] body = SERVED.get(exchange.getRequestURI().getPath());
                    // A missing path answers 404 with length -1, meaning no body. A known path
                    // answers 200 with its exact byte length before the body is written.
                    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                    if (body != null) exchange.getResponseBody().write(body);
                    exchange.close();
                });
                server.start();
                URL = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /**
     * Note the argument order: index comes before version, yet the JSON writes version first. For
     * example, buddies(1, 2, e) gives {"version":2,"index":1,"data":[e]}.
     */
    public static byte[] buddies(int index, int version, String... entries) {
        return ("{\"version\":" + version + ",\"index\":" + index + ",\"data\":[" + String.join(",", entries) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    public static String buddy(String name, String uuid, int tier, String skin, String cape) {
        // Skin and cape are paths that get the server URL prefixed, and a null cape becomes JSON
        // null. For example, cape /capes/alice.png becomes the string URL + /capes/alice.png; slim
        // is always false.
        return "{\"name\":\"" + name + "\",\"uuid\":\"" + uuid + "\",\"tier\":" + tier + ",\"skin\":\"" + URL + skin + "\",\"slim\":false,\"cape\":" + (cape == null ? "null" : "\"" + URL + cape + "\"") + "}";
    }

    public static byte[] image(int width, int height, int argb) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static RegistryObject<EntityType<BuddyTemplate>> buddyType(String name) {
        // Matches on the key's name, such as "Bob", and takes the first match; an unknown name
        // throws NoSuchElementException from orElseThrow.
        return BuddyEntities.BUDDIES.entrySet().stream().filter(e -> e.getKey().getName().equals(name)).findFirst().orElseThrow().getValue();
    }

    public static ServerLevel level() {
        return LOADER.server.overworld();
    }

    public static ServerPlayer player() {
        return LOADER.player;
    }

    public static Minecraft client() {
        return Minecraft.getInstance();
    }
}
