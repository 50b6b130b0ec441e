// Stand-in for Forge's NetworkDirection: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
