/*
 * Builds the shared buddy list by downloading a JSON catalogue and falling back to a locally
 * stored copy. generate works on a background task: it reads the local Base64-encoded file first,
 * then downloads the remote JSON and compares the two "index" values. If the indices match, the
 * local entries are used. Otherwise the downloaded entries are merged by UUID. If the download
 * throws an IOException, the local copy is used, or a failed result is recorded when there is
 * none. Every path ends by creating the BuddyDataGenerationResult singleton that the texture and
 * spawn-egg generators read.
 */
package buddy.pack.content_generators;

import buddy.BuddyMod;
import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.pack.DownloadHelper;
import buddy.pack.PackGenerationManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.util.GsonHelper;

import org.slf4j.Logger;

public class BuddyDataGenerator implements PackContentGenerator {

    /**
     * Static flag that generate sets to true once a downloaded catalogue reports a newer version;
     * nothing in this class resets it to false.
     */
    public static boolean USER_SHOULD_UPDATE = false;
    private static final URI BUDDIES_URL = URI.create("https://pack-data.example/data/buddies.json");
    private static final Logger LOGGER = LogUtils.getLogger();

    private final HttpClient client;

    public BuddyDataGenerator(HttpClient client) {
        this.client = client;
    }

    @Override
    public CompletableFuture<Void> generate(PackGenerationManager generationManager) {
        return CompletableFuture.runAsync(() -> {
            LOGGER.info("Starting generation of buddy data");
            JsonObject localBuddyDataJson = getLocalBuddyDataJson(generationManager);
            try {
                // The system property "buddy_mod.buddies_url" overrides the built-in URI. The
                // mapper turns a body that fails to parse into null, so the final predicate
                // rejects it along with any object that lacks a "version" key.
                JsonObject downloadedBuddyDataJson = DownloadHelper.tryDownload(client, URI.create(System.getProperty("buddy_mod.buddies_url", BUDDIES_URL.toString())), HttpResponse.BodyHandlers.ofString(),
                    body -> {
                        try {
                            return GsonHelper.parse(body);
                        }
                        catch (JsonParseException e) {
                            return null;
                        }
                    }, 4, body -> body != null && body.has("version"));

                // Example: with MAJOR_VERSION 3 and a downloaded "version" of 4, 3 < 4 raises the
                // update flag; a version of 3 or lower leaves it unchanged.
                if(BuddyMod.MAJOR_VERSION < downloadedBuddyDataJson.get("version").getAsInt()) {
                    USER_SHOULD_UPDATE = true;
                }

                // Matching indices mean the local file already holds this catalogue, so its
                // entries are reused and the merge step is skipped.
                if(localBuddyDataJson != null && localBuddyDataJson.get("index").getAsInt() == downloadedBuddyDataJson.get("index").getAsInt()) {
                    LOGGER.info("Local buddy data equals downloaded buddy data");
                    LOGGER.info("Continuing with local data");
                    BuddyDataGenerationResult.createSingleton(getBuddyDataFromLocalJson(localBuddyDataJson), localBuddyDataJson.get("index").getAsInt(), true);
                    LOGGER.info("Finished generation of buddy data");
                    return;
                }

                LinkedHashMap<String, BuddyData> generatedBuddyData = new LinkedHashMap<>();
                JsonArray dataEntries = downloadedBuddyDataJson.get("data").getAsJsonArray();
                dataEntries.forEach(e -> {
                    BuddyData data = BuddyData.Serializer.fromJson(e.getAsJsonObject());
                    // Keeps the first entry per UUID unless a later one is premium and the stored
                    // one is not. For example, A(non-premium), A(premium), A(premium) keeps the
                    // second; the third is ignored because the stored one is already premium.
                    if(!generatedBuddyData.containsKey(data.getUUID()) || generatedBuddyData.containsKey(data.getUUID()) && !generatedBuddyData.get(data.getUUID()).isPremium() && data.isPremium()) {
                        generatedBuddyData.put(data.getUUID(), data);
                    }
                });

                // The last argument is false here, while both local-data paths pass true.
                // LinkedHashMap keeps each UUID at its first position even after a premium
                // replacement.
                BuddyDataGenerationResult.createSingleton(new ArrayList<>(generatedBuddyData.values()), downloadedBuddyDataJson.get("index").getAsInt(), false);
            }
            catch (IOException e) {
                LOGGER.error("Failed to download buddy data from link [{}] Trying to use local data as fallback", BUDDIES_URL);
                LOGGER.error("Exception:", e);
                // The local copy was read before the download began, so it is still available here
                // as a fallback.
                if(localBuddyDataJson != null) {
                    BuddyDataGenerationResult.createSingleton(getBuddyDataFromLocalJson(localBuddyDataJson), localBuddyDataJson.get("index").getAsInt(), true);
                }
                else {
                    LOGGER.error("Failed to use fallback. Buddy Mod will be empty!");
                    BuddyDataGenerationResult.createFailed();
                }
            }
            LOGGER.info("Finished generation of buddy data");
        });
    }

    @Override
    public boolean blocksNextGenerator() {
        // Returns true; the other generators in this document read
        // BuddyDataGenerationResult.INSTANCE, which this generator creates.
        return true;
    }

    @Override
    public boolean runLast() {
        return false;
    }

    @Nullable
    private JsonObject getLocalBuddyDataJson(PackGenerationManager generationManager) {
        // The file is expected at "buddies.bdat" in the pack root and holds Base64 text that
        // decodes to UTF-8 JSON.
        File file = generationManager.getPathManager().packPath().resolve("buddies.bdat").toFile();
        try(FileInputStream input = new FileInputStream(file)) {
            byte[] rawData = input.readAllBytes();
            // An IllegalArgumentException from invalid Base64 falls into the same catch as a
            // missing file or bad JSON, so each of these cases returns null.
            byte[] decodedData = Base64.getDecoder().decode(rawData);
            String jsonString = new String(decodedData, StandardCharsets.UTF_8);
            JsonObject ret = GsonHelper.parse(jsonString);
            // A JSON object without "index" is treated as absent, because generate compares and
            // stores that value.
            return ret.has("index") ? ret : null;
        }
        catch (IOException | IllegalArgumentException | JsonParseException e) {
            LOGGER.warn("No local buddy data found!");
        }
        return null;
    }

    private List<BuddyData> getBuddyDataFromLocalJson(JsonObject localBuddyDataJson) {
        // Returns an empty list for null; unlike the download path, local entries are not
        // deduplicated by UUID.
        if(localBuddyDataJson == null) {
            return List.of();
        }
        List<BuddyData> ret = new ArrayList<>();
        for(JsonElement dataEntry : localBuddyDataJson.get("data").getAsJsonArray()) {
            ret.add(BuddyData.Serializer.fromJson(dataEntry.getAsJsonObject()));
        }
        return ret;
    }
}
