// Stand-in for Forge's Channel: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.network;

public interface Channel {
    interface VersionTest {
        boolean accepts(int version);
        static VersionTest exact(int version) { return v -> v == version; }
    }
}
