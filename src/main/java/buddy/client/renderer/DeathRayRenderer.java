/*
 * Draws the death ray without writing vertices itself: it queues one charge-up effect and three
 * stacked ray layers in DeathRayRenderQueue, each tagged with the current pose. extractRenderState
 * copies the entity's ray timer and the frame's partial tick into a DeathRayRenderState, and
 * render turns them into a width factor shared by all three layers. The ray runs in local space
 * from 100 blocks up down to just above the entity's origin. Culling is turned off so the long
 * beam stays visible when its origin is off screen.
 */
package buddy.client.renderer;

import buddy.client.renderer.states.DeathRayRenderState;
import buddy.entity.DeathRayEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class DeathRayRenderer extends EntityRenderer<DeathRayEntity, DeathRayRenderState> {

    public DeathRayRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public void render(DeathRayRenderState deathRayRenderState, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        super.render(deathRayRenderState, poseStack, multiBufferSource, light);
        float length = 100f;
        Vector3f start = new Vector3f(
                0,
                length,
                0
        );

        Vector3f end = new Vector3f(
                0,
                0.01f,
                0
        );
        Vector3f blueRayColor = new Vector3f(0.4f, 0.4f, 0.9f);
        Vector3f redRayColor = new Vector3f(0.9f, 0.1f, 0.1f);
        Vector3f yellowRayColor = new Vector3f(0.8f, 0.8f, 0.2f);

        float deathRayTime = deathRayRenderState.deathRayTime;
        // Time with the partial tick subtracted, clamped so it never goes negative.
        float chargeUpTime = Math.max(deathRayTime - deathRayRenderState.partialTicks, 0.0f);


        // Width factor peaks at 20 ticks and shrinks either side: t=0 gives 1.35-1=0.35, t=10
        // gives 1.35-0.25=1.1, t=20 gives 1.35, and t=40 gives 0.35 again.
        float rayScale = 1.35f - Mth.square(1.0f - chargeUpTime / 20.0f);

        // The charge-up effect sits at the ray's lower end and points along local +Y, toward the
        // ray's start.
        DeathRayRenderQueue.addChargeUp(new DeathRayRenderQueue.ChargeUpContent(end,
                new Vector3f(0f, 1f, 0f),
                1f,
                15f,
                redRayColor,
                yellowRayColor,
                poseStack.last()));


        // Narrowest, blue layer at 0.3 times the width factor. The yellow and red layers below are
        // wider, at 0.4 and 0.6, and all three share the same endpoints and length.
        DeathRayRenderQueue.addDeathRay(new DeathRayRenderQueue.DeathRayContent(
                start,
                end,
                0.3f * rayScale,
                length,
                1.4f,
                3.7f,
                blueRayColor,
                poseStack.last()
        ));
        DeathRayRenderQueue.addDeathRay(new DeathRayRenderQueue.DeathRayContent(
                start,
                end,
                0.4f * rayScale,
                length,
                1.0f,
                2.3f,
                yellowRayColor,
                poseStack.last()
        ));
        DeathRayRenderQueue.addDeathRay(new DeathRayRenderQueue.DeathRayContent(
                start,
                end,
                0.6f * rayScale,
                length,
                0.7f,
                1.4f,
                redRayColor,
                poseStack.last()
        ));
    }

    /**
     * Always true, so the entity is drawn even when its position lies outside the view frustum.
     */
    public boolean shouldRender(DeathRayEntity deathRayEntity, Frustum frustum, double x, double y, double z) {
        return true;
    }

    @Override
    public DeathRayRenderState createRenderState() {
        return new DeathRayRenderState();
    }

    @Override
    public void extractRenderState(DeathRayEntity deathRayEntity, DeathRayRenderState deathRayRenderState, float partialTicks) {
        super.extractRenderState(deathRayEntity, deathRayRenderState, partialTicks);
        deathRayRenderState.deathRayTime = deathRayEntity.getDeathRayTime();
        deathRayRenderState.partialTicks = partialTicks;
    }
}
