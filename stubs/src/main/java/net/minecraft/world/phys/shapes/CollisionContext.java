// Stand-in for Minecraft's CollisionContext: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};
    static CollisionContext empty() { return EMPTY; }
}
