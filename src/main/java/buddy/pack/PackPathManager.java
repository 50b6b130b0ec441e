/*
 * Derives the fixed layout of a pack from its root folder: the assets and data subtrees under the
 * buddy_mod namespace. It provides each both as an absolute path and as a path relative to the
 * root, for PackWriter methods that resolve against the root.
 */
package buddy.pack;

import java.nio.file.Path;

public class PackPathManager {
    private final Path packPath;
    private final Path assetsPath;
    private final Path dataPath;

    public PackPathManager(Path packPath) {
        this.packPath = packPath;
        this.assetsPath = packPath.resolve(Path.of("assets", "buddy_mod"));
        this.dataPath = packPath.resolve(Path.of("data", "buddy_mod"));
    }

    public Path packPath() {
        return packPath;
    }

    public Path assetsPath() {
        return assetsPath;
    }

    /**
     * Resolving this against packPath gives exactly assetsPath, and relativeDataPath likewise
     * matches dataPath, so both forms name the same folder.
     */
    public Path relativeAssetsPath() {
        return Path.of("assets", "buddy_mod");
    }

    public Path dataPath() {
        return dataPath;
    }

    public Path relativeDataPath() {
        return Path.of("data", "buddy_mod");
    }
}
