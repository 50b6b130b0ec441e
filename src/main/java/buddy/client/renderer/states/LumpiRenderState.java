/*
 * Adds a tamed flag to the wolf render state used for Lumpi.
 */
package buddy.client.renderer.states;

import net.minecraft.client.renderer.entity.state.WolfRenderState;

public class LumpiRenderState extends WolfRenderState {
    public boolean isTame;
}
