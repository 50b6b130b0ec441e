// Stand-in for Minecraft's ShaderProgram.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

public record ShaderProgram(ResourceLocation configId, VertexFormat vertexFormat, ShaderDefines defines) {}
