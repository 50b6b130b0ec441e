// Stand-in for Minecraft's DimensionType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.level.dimension;

import java.nio.file.Path;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class DimensionType {
    public static Path getStorageFolder(ResourceKey<Level> dimension, Path root) {
        // The End falls to dimensions/minecraft/the_end here; Minecraft uses DIM1.
        return dimension.equals(Level.OVERWORLD) ? root : dimension.equals(Level.NETHER) ? root.resolve("DIM-1") : root.resolve("dimensions").resolve(dimension.location().getNamespace()).resolve(dimension.location().getPath());
    }
}
