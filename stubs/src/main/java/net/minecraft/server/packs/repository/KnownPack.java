// Stand-in for Minecraft's KnownPack: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server.packs.repository;

public record KnownPack(String namespace, String id, String version) {
}
