/*
 * Draws a laser as one straight colored line from the laser entity's position to a target point.
 * Both the target and the color are read from the entity's synced data. extractRenderState stores
 * the entity itself in the render state, so render reads the entity's current values rather than a
 * copied snapshot. Whether to draw at all is left to the entity's own shouldRender check.
 */
package buddy.client.renderer;

import buddy.client.renderer.states.LaserEntityRenderState;
import buddy.entity.LaserEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.joml.Vector3f;

public class LaserRenderer extends EntityRenderer<LaserEntity, LaserEntityRenderState> {
    public LaserRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(LaserEntityRenderState laserEntityRenderState, PoseStack stack, MultiBufferSource buffer, int light) {
        super.render(laserEntityRenderState, stack, buffer, light);
        // The start point is in world coordinates.
        Vector3f from = laserEntityRenderState.entity.position().toVector3f();
        // The target is read from synced entity data as a Vector3f and used as a world-space
        // point.
        Vector3f to = laserEntityRenderState.entity.getEntityData().get(LaserEntity.TARGET);
        Vector3f color = laserEntityRenderState.entity.getEntityData().get(LaserEntity.COLOR);

        stack.pushPose();
        // The incoming pose is already placed at the entity's position, so moving back by that
        // position lets both endpoints be given as raw world coordinates.
        stack.translate(-from.x, -from.y, -from.z);
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.lines());

        // Both vertices carry the same up normal and full alpha. The line buffer takes the normal
        // as a required vertex attribute.
        vertexConsumer.addVertex(stack.last().pose(),
                        from.x,
                        from.y,
                        from.z)
                .setColor(color.x, color.y, color.z, 1.0f)
                .setNormal(stack.last(), 0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(stack.last().pose(),
                        to.x,
                        to.y,
                        to.z)
                .setColor(color.x, color.y, color.z, 1.0f)
                .setNormal(stack.last(), 0.0f, 1.0f, 0.0f);

        stack.popPose();
    }

    public boolean shouldRender(LaserEntity laserEntity, Frustum frustum, double x, double y, double z) {
        // Uses the entity's own distance check and ignores the frustum.
        return laserEntity.shouldRender(x, y, z);
    }

    @Override
    public LaserEntityRenderState createRenderState() {
        return new LaserEntityRenderState();
    }

    @Override
    public void extractRenderState(LaserEntity laserEntity, LaserEntityRenderState laserEntityRenderState, float ageInTicks) {
        super.extractRenderState(laserEntity, laserEntityRenderState, ageInTicks);
        // Keeps a reference to the live entity, which render needs for its synced data.
        laserEntityRenderState.entity = laserEntity;
    }
}
