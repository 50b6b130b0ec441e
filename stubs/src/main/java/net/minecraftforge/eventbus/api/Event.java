// Stand-in for Forge's Event: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW; public boolean isDenied() { return this == DENY; } public boolean isAllowed() { return this == ALLOW; } }
    public Result getResult() { return Result.DEFAULT; }
    public boolean isCanceled() { return false; }
}
