// Stand-in for Minecraft's Pack: a pack whose pack.mcmeta was read, plain behaviour.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;

public class Pack {
    private final PackLocationInfo location;
    private final Metadata metadata;

    /**
     * Drops the resources supplier and the selection config, which Minecraft's Pack keeps for
     * opening the pack and for its required, fixed and position settings.
     */
    public Pack(PackLocationInfo location, ResourcesSupplier resources, Metadata metadata, PackSelectionConfig selectionConfig) {
        this.location = location; this.metadata = metadata;
    }

    @Nullable
    public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selectionConfig) {
        IoSupplier<InputStream> meta = resources.openPrimary(location).getRootResource("pack.mcmeta");
        if (meta == null) return null;
        try (Reader reader = new InputStreamReader(meta.get(), StandardCharsets.UTF_8)) {
            JsonObject pack = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack");
            return new Pack(location, resources, new Metadata(pack.get("description"), pack.get("pack_format").getAsInt()), selectionConfig);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }


    public String getId() { return location.id(); }

    public Metadata metadata() { return metadata; }



    public record Metadata(JsonElement description, int packFormat) {
    }

    public enum Position { TOP, BOTTOM }

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);
    }
}
