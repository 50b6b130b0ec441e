/*
 * Writes one item model JSON per buddy so each buddy's spawn egg uses the template spawn egg model
 * with two constant colour tints. The colours come from a fixed table for a few exact names; any
 * other name gets colours from a Random seeded with its hash. The same name therefore gives the
 * same colours on every run.
 */
package buddy.pack.content_generators;

import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.pack.PackGenerationManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;

public class BuddySpawnEggModelsGenerator implements PackContentGenerator {

    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public CompletableFuture<Void> generate(PackGenerationManager generationManager) {
        return CompletableFuture.runAsync(() -> {
            LOGGER.info("Generating buddy spawn egg models");

            for(BuddyData buddy : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
                // Buddies whose lowercased name is not a single path segment are skipped, because
                // the name becomes the file name of the written model.
                if(!isSinglePathSegment(buddy.getName().toLowerCase())) {
                    LOGGER.warn("Skipping spawn egg model for buddy with invalid name [{}]", buddy.getName());
                    continue;
                }

                JsonObject spawnEggJson = new JsonObject();
                JsonObject model = new JsonObject();
                model.addProperty("type", "minecraft:model");
                model.addProperty("model", "minecraft:item/template_spawn_egg");

                JsonArray tints = new JsonArray();

                JsonObject primaryColor = new JsonObject();
                primaryColor.addProperty("type", "minecraft:constant");
                primaryColor.addProperty("value", getRandomColor(buddy.getName(), 0));
                tints.add(primaryColor);

                JsonObject secondaryColor = new JsonObject();
                secondaryColor.addProperty("type", "minecraft:constant");
                secondaryColor.addProperty("value", getRandomColor(buddy.getName(), 1));
                tints.add(secondaryColor);

                model.add("tints", tints);
                spawnEggJson.add("model", model);

                // The file goes into the "items" folder under the relative assets path and is
                // named after the lowercased buddy name plus "_spawn_egg".
                generationManager.getWriter().writeJson(generationManager.getPathManager().relativeAssetsPath().resolve(Path.of("items")),
                        buddy.getName().toLowerCase() + "_spawn_egg", spawnEggJson);
            }
        });
    }

    @Override
    public boolean blocksNextGenerator() {
        return false;
    }

    @Override
    public boolean runLast() {
        return false;
    }

    private static boolean isSinglePathSegment(String name) {
        try {
            Path path = Path.of(name);
            // Same check as in BuddyPlayerTextureGenerator: it rejects separators, empty names,
            // "." and "..", and any name the platform's Path cannot parse.
            return path.getRoot() == null && path.getNameCount() == 1 && path.toString().equals(name)
                    && !name.isEmpty() && !name.equals(".") && !name.equals("..");
        }
        catch (InvalidPathException e) {
            return false;
        }
    }

    //Derives a stable opaque color from the name; additional is 0 for the primary color and 1 for the secondary one
    private static int getRandomColor(String colorSeed, int additional) {
        // Zero serves as the "no special colour" signal. This is unambiguous, because every fixed
        // colour and every generated one has its top byte set.
        int potentialRet = getSpecialColor(colorSeed, additional == 0);
        if(potentialRet != 0) {
            return potentialRet;
        }

        // String.hashCode and java.util.Random are both deterministic, so the seed (hash + 0 or +
        // 1) repeats across runs. The two tints use different seeds and usually differ.
        Random random = new Random(colorSeed.hashCode() + additional);
        // ORing 0xFF000000 forces the alpha byte to full, and the three nextInt(256) calls fill
        // red, green and blue in that order.
        return 0xFF000000 | (random.nextInt(256) << 16) | (random.nextInt(256) << 8) | (random.nextInt(256));
    }

    //Fixed colors for certain names, 0 if the name has none
    private static int getSpecialColor(String colorSeed, boolean primary) {
        // Matching is exact and case-sensitive on the original name, while the file name uses the
        // lowercased form; "playerone" would therefore get random colours.
        if(colorSeed.equals("PlayerOne")) {
            if(primary) {
                return 0xFFFFFF00;
            }
            else{
                return 0xFF0000FF;
            }
        }
        if(colorSeed.equals("PlayerTwo")) {
            if(primary) {
                return 0xFFD60000;
            }
            else{
                return 0xFF000000;
            }
        }
        if(colorSeed.equals("PlayerThree")) {
            if(primary) {
                return 0xFF74FF00;
            }
            else{
                return 0xFFB200FF;
            }
        }
        if(colorSeed.equals("PlayerFour")) {
            if(primary) {
                return 0xFF00DD00;
            }
            else{
                return 0xFF000000;
            }
        }
        return 0;
    }


}
