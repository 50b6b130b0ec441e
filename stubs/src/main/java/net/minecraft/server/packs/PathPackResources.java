// Stand-in for Minecraft's PathPackResources: a pack read from a folder.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.annotation.Nullable;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
    private final Path root;

    /**
     * The location is dropped here, while Minecraft keeps it for the pack's location() accessor.
     */
    public PathPackResources(PackLocationInfo location, Path root) { this.root = root; }

    @Override
    @Nullable
    public IoSupplier<InputStream> getRootResource(String... path) {
        Path file = root.resolve(String.join("/", path));
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }

    public static class PathResourcesSupplier implements Pack.ResourcesSupplier {
        private final Path content;

        public PathResourcesSupplier(Path content) { this.content = content; }

        @Override
        public PackResources openPrimary(PackLocationInfo location) { return new PathPackResources(location, content); }
    }
}
