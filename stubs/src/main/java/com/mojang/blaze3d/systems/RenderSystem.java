// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;

/**
 * State setters here are empty; the real ones change GPU render state.
 */
public class RenderSystem {
    private static CompiledShaderProgram shader;
    public static CompiledShaderProgram setShader(ShaderProgram program) { return shader = Minecraft.getInstance().getShaderManager().getProgram(program); }
    public static CompiledShaderProgram getShader() { return shader; }
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() {}
    public static void enableCull() {}
    public static void disableCull() {}
}
