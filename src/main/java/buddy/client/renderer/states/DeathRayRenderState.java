/*
 * Carries a death-ray tick count and a partial-tick value, so the renderer can draw between ticks.
 */
package buddy.client.renderer.states;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class DeathRayRenderState extends EntityRenderState {
    public int deathRayTime;
    public float partialTicks;
}
