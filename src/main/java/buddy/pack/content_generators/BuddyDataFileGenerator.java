/*
 * Builds one JSON object holding the shared buddy generation result's index and a serialized entry
 * for each buddy, then Base64-encodes its UTF-8 text. The encoded bytes go to the generation
 * manager's writer with an empty relative path and the names "buddies" and "bdat". The work runs
 * asynchronously, and the generator reports itself as non-blocking and run-last.
 */
package buddy.pack.content_generators;

import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.pack.PackGenerationManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;

public class BuddyDataFileGenerator implements PackContentGenerator {

    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public CompletableFuture<Void> generate(PackGenerationManager generationManager) {
        // No executor is given, so this runs on the common ForkJoinPool. The future completes
        // exceptionally if serialization or writing throws.
        return CompletableFuture.runAsync(() -> {
            LOGGER.info("Writing buddy data to local file");

            JsonObject buddyDataJson = new JsonObject();
            // The singleton is read when the task runs, not when generate is called.
            buddyDataJson.addProperty("index", BuddyDataGenerationResult.INSTANCE.index());

            JsonArray dataEntries = new JsonArray();
            for(BuddyData buddyData : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
                dataEntries.add(BuddyData.Serializer.toJson(buddyData));
            }
            buddyDataJson.add("data", dataEntries);

            byte[] encodedData = Base64.getEncoder().encode(buddyDataJson.toString().getBytes(StandardCharsets.UTF_8));

            generationManager.getWriter().writeBytes(Path.of(""), "buddies", "bdat", encodedData);
        });
    }

    @Override
    public boolean blocksNextGenerator() {
        return false;
    }

    @Override
    public boolean runLast() {
        return true;
    }
}
