// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class EntityRenderState {
    public float ageInTicks, partialTick, eyeHeight;
    public boolean isInvisible, appearsGlowing;
    public Component nameTag;
    public Vec3 nameTagAttachment;
    public LeashState leashState;
    public static class LeashState {
        public Vec3 offset = Vec3.ZERO, start = Vec3.ZERO, end = Vec3.ZERO;
        public int startBlockLight, endBlockLight, startSkyLight = 15, endSkyLight = 15;
    }
}
