// Stand-in for Minecraft's InteractionResult (1.21.4): only what Buddy Mod calls, plain behaviour.
package net.minecraft.world;

public sealed interface InteractionResult permits InteractionResult.Success, InteractionResult.Fail, InteractionResult.Pass {
    Success SUCCESS = new Success(SwingSource.CLIENT), CONSUME = new Success(SwingSource.NONE);
    Fail FAIL = new Fail();
    Pass PASS = new Pass();

    /**
     * Success here carries only the swing source, not Minecraft's item context.
     */
    record Success(SwingSource swingSource) implements InteractionResult {}
    record Fail() implements InteractionResult {}
    record Pass() implements InteractionResult {}
    enum SwingSource { NONE, CLIENT, SERVER }
}
