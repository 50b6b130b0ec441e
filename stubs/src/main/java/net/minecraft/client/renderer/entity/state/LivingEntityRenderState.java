// Stand-in for Minecraft's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Pose;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot, yRot, xRot, scale = 1;
    public boolean hasRedOverlay, isInvisibleToPlayer;
    public Direction bedOrientation;
    public Pose pose = Pose.STANDING;
    public boolean hasPose(Pose pose) { return this.pose == pose; }
}
