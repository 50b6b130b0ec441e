// Stand-in for Minecraft's EntityDataSerializers: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.syncher;

import org.joml.Vector3f;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = v -> v;
    public static final EntityDataSerializer<Vector3f> VECTOR3 = Vector3f::new;
}
