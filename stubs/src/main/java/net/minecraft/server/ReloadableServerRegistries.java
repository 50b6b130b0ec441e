// Stand-in for Minecraft's ReloadableServerRegistries: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.RegistryAccess;

public class ReloadableServerRegistries {
    public static class Holder {
        private final RegistryAccess.Frozen registries;
        public Holder(RegistryAccess.Frozen registries) { this.registries = registries; }
        public HolderGetter.Provider lookup() { return registries; }
    }
}
