// Stand-in for Minecraft's PackType: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA
}
