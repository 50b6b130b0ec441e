// Stand-in for Forge's ModConfig: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
