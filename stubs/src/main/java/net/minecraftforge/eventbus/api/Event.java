// Stand-in for Forge's Event: only what Buddy Mod calls, plain behaviour.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW; public boolean isDenied() { return this == DENY; } public boolean isAllowed() { return this == ALLOW; } }
    private Result result = Result.DEFAULT;
    private boolean canceled;
    public Result getResult() { return result; }
    public boolean isCanceled() { return canceled; }
}
