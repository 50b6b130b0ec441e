// Stand-in for Minecraft's ReloadableServerResources: only what Buddy Mod calls, plain behaviour.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public class ReloadableServerResources {
    private final ReloadableServerRegistries.Holder fullRegistries;
    public ReloadableServerResources(RegistryAccess.Frozen registries) { fullRegistries = new ReloadableServerRegistries.Holder(registries); }
    public ReloadableServerRegistries.Holder fullRegistries() { return fullRegistries; }
}
