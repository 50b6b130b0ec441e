/*
 * Holds the current and previous pitch and yaw of a Lumpi spit, so the renderer can blend them.
 */
package buddy.client.renderer.states;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class LumpiSpitRenderState extends EntityRenderState {
    public float xRot;
    public float yRot;
    public float xRotO;
    public float yRotO;
}
