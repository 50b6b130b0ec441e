// Stand-in for Minecraft's FogParameters.
package net.minecraft.client.renderer;

public record FogParameters(float start, float end) {
    public static final FogParameters NO_FOG = new FogParameters(Float.MAX_VALUE, 0);
}
