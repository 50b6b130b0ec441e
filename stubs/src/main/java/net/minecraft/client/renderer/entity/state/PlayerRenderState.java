// Stand-in for Minecraft's PlayerRenderState.
package net.minecraft.client.renderer.entity.state;

public class PlayerRenderState extends HumanoidRenderState {
    public boolean showCape = true;
    public float capeFlap, capeLean, capeLean2;
}
