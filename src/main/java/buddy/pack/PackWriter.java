/*
 * Writes files into one pack folder, both for generators and for pack.mcmeta. Each write first
 * creates any missing directories and logs, rather than throws, on I/O failure, so a failed write
 * leaves the file absent or partial without the caller being told. Most methods resolve their path
 * against the pack root. writeSound always targets assets/buddy_mod/sounds, and writeImage
 * resolves against the assets subtree instead. Existing files are overwritten.
 */
package buddy.pack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;

public class PackWriter {

    /**
     * Pretty printing produces indented, human-readable JSON files.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LogUtils.getLogger();

    private final PackPathManager pathManager;

    public PackWriter(PackPathManager pathManager) {
        this.pathManager = pathManager;
    }

    /**
     * fileName is used exactly as given, with no extension appended, unlike the write methods.
     * Callers must therefore include it, for example "skin.json".
     */
    public boolean isFilePresent(Path relativePath, String fileName) {
        var path = pathManager.packPath().resolve(relativePath);

        return path.resolve(fileName).toFile().exists();
    }

    /**
     * This also takes the full file name. A missing file is not an error, and a failed delete is
     * only logged.
     */
    public void deleteFileIfExists(Path relativePath, String fileName) {
        var path = pathManager.packPath().resolve(relativePath);

        try {
            Files.deleteIfExists(path.resolve(fileName));
        } catch (IOException e) {
            LOGGER.error("Failed to delete file with path [{}]", path.toString());
            LOGGER.error("Exception:", e);
        }
    }

    public void writeJson(Path relativePath, String fileName, JsonElement json) {
        var path = pathManager.packPath().resolve(relativePath);

        try {
            // If directory creation fails, the write below is still attempted and logs its own
            // failure.
            Files.createDirectories(path);
        } catch (IOException e) {
            LOGGER.error("Failed to create directories to write JSON file with path [{}]", path.toString());
            LOGGER.error("Exception:", e);
        }

        // ".json" is appended to the name, so writeJson(Path.of("data", "buddy_mod", "x"), "cfg",
        // json) produces <pack>/data/buddy_mod/x/cfg.json.
        var file = path.resolve(fileName + ".json").toFile();

        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            LOGGER.error("Failed to write JSON file with name [{}]", fileName);
            LOGGER.error("Exception:", e);
        }
    }

    public void writeBytes(Path relativePath, String fileName, String fileExtension, byte[] data) {
        var path = pathManager.packPath().resolve(relativePath);

        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            LOGGER.error("Failed to create directories to write file with path [{}]", path.toString());
            LOGGER.error("Exception:", e);
        }

        var file = path.resolve(fileName + "." + fileExtension).toFile();

        // FileOutputStream truncates an existing file, so rewriting a file replaces its whole
        // content.
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(data);
        } catch (IOException e) {
            LOGGER.error("Failed to write file with name [{}]", fileName + "." + fileExtension);
            LOGGER.error("Exception:", e);
        }
    }

    /**
     * The stream is copied to its end but not closed here, so closing it is left to the caller.
     */
    public void writeSound(String fileName, InputStream sound) {
        var path = pathManager.assetsPath().resolve("sounds");

        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            LOGGER.error("Failed to create directories to write sound file with path [{}]", path.toString());
            LOGGER.error("Exception:", e);
        }

        var file = path.resolve(fileName + ".ogg").toFile();

        try (FileOutputStream output = new FileOutputStream(file)) {
            IOUtils.copy(sound, output);
        } catch (IOException e) {
            LOGGER.error("Failed to write sound file with name [{}]", fileName);
            LOGGER.error("Exception:", e);
        }
    }

    public void writeImage(Path relativePath, String fileName, NativeImage image) {
        // Unlike writeJson and writeBytes, the relative path resolves under assets/buddy_mod. Pass
        // Path.of("textures", "entity") rather than a path starting with relativeAssetsPath.
        var path = pathManager.assetsPath().resolve(relativePath);

        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            LOGGER.error("Failed to create directories to write image file with path [{}]", path.toString());
            LOGGER.error("Exception:", e);
        }

        try {
            // ".png" is appended to the name. The image is not closed here, so its owner must
            // still close it.
            image.writeToFile(path.resolve(fileName + ".png"));
        } catch (IOException e) {
            LOGGER.error("Failed to write image file with name [{}]", fileName);
            LOGGER.error("Exception:", e);
        }
    }

    /**
     * In the shown code, only PackGenerationManager's constructor calls this. It writes
     * {"pack":{"pack_format":N,"description":...}}, and packName is used only in the failure log.
     */
    void writeMcMeta(int packFormat, Component packName, Component packDescription)
    {
        try {
            Files.createDirectories(pathManager.packPath());
        } catch (IOException e) {
            LOGGER.error("Failed to create directories to write pack.mcmeta file with path [{}]", pathManager.packPath().toString());
            LOGGER.error("Exception:", e);
        }

        var mcMeta = new JsonObject();
        var packData = new JsonObject();

        packData.addProperty("pack_format", packFormat);
        packData.add("description", serializeComponent(packDescription));

        mcMeta.add("pack", packData);

        var file = pathManager.packPath().resolve("pack.mcmeta").toFile();

        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(mcMeta, writer);
        } catch (IOException e) {
            LOGGER.error("Failed to write pack.mcmeta for pack [{}]", packName.getString());
            LOGGER.error("Exception:", e);
        }
    }

    private static JsonElement serializeComponent(Component component) {
        // Encodes the component with the game's component codec, so a translatable description is
        // stored as a key the client translates. An encoding failure throws JsonParseException
        // instead of being logged like the file errors.
        return ComponentSerialization.CODEC.encodeStart(RegistryAccess.EMPTY.createSerializationContext(JsonOps.INSTANCE), component).getOrThrow(JsonParseException::new);
    }
}
