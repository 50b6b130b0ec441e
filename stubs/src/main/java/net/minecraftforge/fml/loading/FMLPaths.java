// Stand-in for Forge's FMLPaths: the game directory is the working directory unless -Dfml.gameDir names another.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;
    public Path get() { return Path.of(System.getProperty("fml.gameDir", "")).toAbsolutePath(); }
}
