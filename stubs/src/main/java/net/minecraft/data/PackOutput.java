// Stand-in for Minecraft's PackOutput: paths of generated files under the output folder.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }


    public Path getOutputFolder(Target target) { return outputFolder.resolve(target.directory); }

    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(getOutputFolder(target), kind); }

    public PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registry) { return createPathProvider(Target.DATA_PACK, registry.location().getPath()); }

    public PathProvider createRegistryTagsPathProvider(ResourceKey<? extends Registry<?>> registry) { return createPathProvider(Target.DATA_PACK, "tags/" + registry.location().getPath()); }

    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) { this.directory = directory; }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) { this.root = root; this.kind = kind; }

        public Path json(ResourceLocation id) { return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json"); }
    }
}
