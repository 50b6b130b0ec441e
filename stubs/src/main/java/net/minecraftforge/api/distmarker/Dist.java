// Stand-in for Forge's Dist: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
