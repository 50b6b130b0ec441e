/*
 * Downloads skin and cape images for each buddy and writes them into the generated pack. The first
 * call to generate fetches textures for every buddy in BuddyDataGenerationResult.INSTANCE. Later
 * calls do nothing unless the REDOWNLOAD_SKINS config is on. In that case the catalogue is
 * downloaded again, merged by UUID with the same premium rule, and only buddies whose skin or cape
 * URL changed are refetched. Each download runs as its own task and is throttled by a shared rate
 * limiter. The outer task joins all of them, and downloadTextures updates the existing BuddyData
 * object in place. Nothing is downloaded when the result was built in local mode.
 */
package buddy.pack.content_generators;

import buddy.config.BuddyConfig;
import buddy.data.BuddyData;
import buddy.data.BuddyDataGenerationResult;
import buddy.pack.DownloadHelper;
import buddy.pack.PackGenerationManager;

import com.google.common.util.concurrent.RateLimiter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.datafixers.util.Pair;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

import org.slf4j.Logger;

public class BuddyPlayerTextureGenerator implements PackContentGenerator {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Guava RateLimiter issuing 30 permits per second, shared by every instance, so download tasks
     * start at about 30 per second at most.
     */
    private static final RateLimiter RATE_LIMITER = RateLimiter.create(30);
    private static final URI BUDDIES_URL = URI.create("https://pack-data.example/data/buddies.json");

    private final HttpClient client;
    /**
     * Decides between the full first download and the changed-only refresh; it is cleared the
     * first time generate runs outside local mode.
     */
    private boolean firstRun = true;

    public BuddyPlayerTextureGenerator(HttpClient client) {
        this.client = client;
    }

    @Override
    public CompletableFuture<Void> generate(PackGenerationManager generationManager) {
        return CompletableFuture.runAsync(() -> {
            if(BuddyDataGenerationResult.INSTANCE.localMode()) {
                LOGGER.info("Skipping downloading of buddy player textures");
                return;
            }

            LOGGER.info("Downloading buddy player textures");

            List<CompletableFuture<Void>> textureDownloads = new ArrayList<>();

            // When firstRun is false and the config is off, neither branch runs, so only the start
            // and finish messages are logged.
            if(!firstRun && BuddyConfig.REDOWNLOAD_SKINS.get()) {
                try {
                    JsonObject downloadedBuddyDataJson = DownloadHelper.tryDownload(client, URI.create(System.getProperty("buddy_mod.buddies_url", BUDDIES_URL.toString())), HttpResponse.BodyHandlers.ofString(),
                            body -> {
                                try {
                                    return GsonHelper.parse(body);
                                }
                                catch (JsonParseException e) {
                                    return null;
                                }
                            }, 4, body -> body != null && body.has("version"));

                    List<Pair<BuddyData, BuddyData>> toUpdate = new ArrayList<>();

                    if(downloadedBuddyDataJson != null) {
                        LinkedHashMap<String, BuddyData> newBuddyData = new LinkedHashMap<>();

                        JsonArray dataEntries = downloadedBuddyDataJson.get("data").getAsJsonArray();
                        dataEntries.forEach(e -> {
                            BuddyData buddyData = BuddyData.Serializer.fromJson(e.getAsJsonObject());
                            // Same UUID merge rule as in BuddyDataGenerator: a later premium entry
                            // replaces a stored non-premium one, and otherwise the first entry
                            // wins.
                            if(!newBuddyData.containsKey(buddyData.getUUID()) || newBuddyData.containsKey(buddyData.getUUID()) && !newBuddyData.get(buddyData.getUUID()).isPremium() && buddyData.isPremium()) {
                                newBuddyData.put(buddyData.getUUID(), buddyData);
                            }
                        });

                        for(BuddyData data : BuddyDataGenerationResult.INSTANCE.getBuddyData()) {
                            BuddyData newData = newBuddyData.get(data.getUUID());
                            // Skin URLs are compared with equals because they are dereferenced
                            // directly. Cape URLs go through Objects.equals because either side
                            // may be null; for example, a cape added where there was none counts
                            // as a change.
                            if(newData != null && (!data.getSkinURL().equals(newData.getSkinURL()) || !Objects.equals(data.getCapeURL(), newData.getCapeURL()))) {
                                toUpdate.add(Pair.of(data, newData));
                            }
                        }
                    }

                    for(Pair<BuddyData, BuddyData> data : toUpdate) {
                        // acquire blocks this thread before each task is submitted, so the
                        // throttle paces how fast tasks start, not how fast they finish.
                        RATE_LIMITER.acquire();
                        textureDownloads.add(CompletableFuture.runAsync(() -> {
                            this.downloadTextures(data.getFirst(), data.getSecond(), generationManager);
                        }));
                    }

                    // Waits for every refresh task so the finish message is logged only after all
                    // downloads and writes are done.
                    textureDownloads.forEach(CompletableFuture::join);
                }
                catch (IOException e) {
                    LOGGER.error("Failed to download buddy data from link [{}]", BUDDIES_URL);
                    LOGGER.error("Exception:", e);
                }
            }
            else if(firstRun) {
                firstRun = false;
                BuddyDataGenerationResult.INSTANCE.getBuddyData().forEach(buddyData -> {
                    RATE_LIMITER.acquire();
                    textureDownloads.add(CompletableFuture.runAsync(() -> {
                        // The same object is passed as old and new data, so the URL checks in
                        // downloadTextures compare a buddy with itself.
                        this.downloadTextures(buddyData, buddyData, generationManager);
                    }));
                });
                textureDownloads.forEach(CompletableFuture::join);
            }

            LOGGER.info("Finished downloading buddy player textures");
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

    private void downloadTextures(BuddyData data, BuddyData newData, PackGenerationManager generationManager) {
        // The lowercased name is used both as the folder and as the file prefix, so it must be one
        // path segment; otherwise the buddy is skipped before anything is deleted or written.
        String textureName = newData.getName().toLowerCase();
        if(!isSinglePathSegment(textureName)) {
            LOGGER.warn("Skipping textures for buddy with invalid name [{}]", newData.getName());
            return;
        }
        Path texturePath = Path.of("textures", "buddy", textureName);

        // Both old images are removed before the skip check below runs.
        generationManager.getWriter().deleteFileIfExists(texturePath, textureName + "_skin");
        generationManager.getWriter().deleteFileIfExists(texturePath, textureName + "_cape");

        // Skips the download when the skin URL is unchanged and the current skin is not
        // BuddyData.DEFAULT_SKIN. The cape must also either be absent on both sides or have an
        // unchanged URL with a loaded cape texture.
        if(data.getSkinURL().equals(newData.getSkinURL()) && data.getSkinTexture() != BuddyData.DEFAULT_SKIN &&
                (data.getCapeURL() == null && newData.getCapeURL() == null || (data.getCapeURL() != null && data.getCapeURL().equals(newData.getCapeURL()) && data.getCapeTexture() != null))){
            return;
        }

        NativeImage texture = tryDownloadSkin(URI.create(newData.getSkinURL()), newData);
        // If the skin fails, nothing is recorded and no cape is attempted, so the buddy keeps its
        // previous model data.
        if(texture != null) {
            generationManager.getWriter().writeImage(texturePath, textureName + "_skin", texture);
            // This location mirrors the folder and name passed to writeImage, under the
            // "buddy_mod" namespace.
            ResourceLocation skinLocation = ResourceLocation.fromNamespaceAndPath("buddy_mod", "textures/buddy/" + textureName + "/" + textureName + "_skin.png");
            // Stays null when there is no cape URL or the cape download fails, so setModel then
            // records a skin without a cape.
            ResourceLocation capeLocation = null;
            if(newData.getCapeURL() != null) {
                NativeImage capeTexture = tryDownloadCape(URI.create(newData.getCapeURL()), newData);
                if(capeTexture != null) {
                    generationManager.getWriter().writeImage(texturePath, textureName + "_cape", capeTexture);
                    capeLocation = ResourceLocation.fromNamespaceAndPath("buddy_mod", "textures/buddy/" + textureName + "/" + textureName + "_cape.png");
                }
            }

            // The changes go into the existing object from BuddyDataGenerationResult, not into
            // newData.
            data.setModel(newData.getSkinURL(), skinLocation, newData.isSlimSkin(), newData.getCapeURL(), capeLocation);
            LOGGER.info("Successfully downloaded textures for player [{}]", data.getName());
        }
    }

    @Nullable
    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    private NativeImage tryDownloadSkin(URI url, BuddyData buddyData) {
        // try-with-resources closes the response stream; an IOException from the download or from
        // NativeImage.read is logged, and null is returned.
        try (InputStream input = DownloadHelper.tryDownload(client, url, HttpResponse.BodyHandlers.ofInputStream(), 4, b -> true)) {
            return fixSkin(NativeImage.read(input));
        } catch (IOException e) {
            LOGGER.error("Failed to download skin for buddy with name [{}] from link [{}]", buddyData.getName(), url.toString());
            LOGGER.error("Exception:", e);
            return null;
        }
    }

    @Nullable
    @SuppressWarnings("BlockingMethodInNonBlockingContext")
    private NativeImage tryDownloadCape(URI url, BuddyData buddyData) {
        try (InputStream input = DownloadHelper.tryDownload(client, url, HttpResponse.BodyHandlers.ofInputStream(), 4, b -> true)) {
            // Capes are read as-is, without the resizing applied to skins.
            return NativeImage.read(input);
        } catch (IOException e) {
            LOGGER.error("Failed to download cape for buddy with name [{}] from link [{}]", buddyData.getName(), url.toString());
            LOGGER.error("Exception:", e);
            return null;
        }
    }

    private static boolean isSinglePathSegment(String name) {
        try {
            Path path = Path.of(name);
            // Example: "steve" passes. "a/b" has two name elements. "a/" fails the toString check
            // on Unix, where Path drops the trailing slash. Empty, ".", ".." and names with
            // characters the file system rejects (which throw InvalidPathException) also return
            // false.
            return path.getRoot() == null && path.getNameCount() == 1 && path.toString().equals(name)
                    && !name.isEmpty() && !name.equals(".") && !name.equals("..");
        }
        catch (InvalidPathException e) {
            return false;
        }
    }

    // Fixes any old 64x32 skins to be 64x64.
    private NativeImage fixSkin(NativeImage in) {
        // Every size other than 64x64 goes down the conversion path.
        if (in.getWidth() == 64 && in.getHeight() == 64) {
            return in;
        }

        // The new image is a separate buffer, and the input is closed once its pixels are copied
        // into the top half.
        NativeImage ret = new NativeImage(64, 64, true);
        ret.copyFrom(in);
        in.close();
        // Clears the lower half to zero so areas that nothing is copied into stay empty.
        ret.fillRect(0, 32, 64, 32, 0);
        // Each copyRect(x, y, dx, dy, w, h, mirrorX, mirrorY) mirrors horizontally. Example: a 4x4
        // block at (4,16) lands at (4+16, 16+32) = (20,48).
        ret.copyRect(4, 16, 16, 32, 4, 4, true, false);
        ret.copyRect(8, 16, 16, 32, 4, 4, true, false);
        ret.copyRect(0, 20, 24, 32, 4, 12, true, false);
        ret.copyRect(4, 20, 16, 32, 4, 12, true, false);
        ret.copyRect(8, 20, 8, 32, 4, 12, true, false);
        ret.copyRect(12, 20, 16, 32, 4, 12, true, false);
        ret.copyRect(44, 16, -8, 32, 4, 4, true, false);
        ret.copyRect(48, 16, -8, 32, 4, 4, true, false);
        ret.copyRect(40, 20, 0, 32, 4, 12, true, false);
        ret.copyRect(44, 20, -8, 32, 4, 12, true, false);
        ret.copyRect(48, 20, -16, 32, 4, 12, true, false);
        ret.copyRect(52, 20, -8, 32, 4, 12, true, false);
        return ret;
    }
}
