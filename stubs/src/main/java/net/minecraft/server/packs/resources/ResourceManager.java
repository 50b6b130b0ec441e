// Stand-in for Minecraft's ResourceManager: only what Buddy Mod calls (it is handed to reload listeners).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    enum Empty implements ResourceManager { INSTANCE }
}
