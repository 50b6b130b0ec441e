// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;

public class RenderSystem {
    private static CompiledShaderProgram shader;
    private static final float[] shaderColor = {1, 1, 1, 1};
    public static CompiledShaderProgram setShader(ShaderProgram program) { return shader = Minecraft.getInstance().getShaderManager().getProgram(program); }
    public static CompiledShaderProgram getShader() { return shader; }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    public static float[] getShaderColor() { return shaderColor; }
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() {}
    public static void enableCull() {}
    public static void disableCull() {}
}
