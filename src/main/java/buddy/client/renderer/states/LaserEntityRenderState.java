/*
 * Keeps a direct reference to the laser entity in its render state, so the renderer can read it.
 */
package buddy.client.renderer.states;

import buddy.entity.LaserEntity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class LaserEntityRenderState extends EntityRenderState {
    public LaserEntity entity;
}
