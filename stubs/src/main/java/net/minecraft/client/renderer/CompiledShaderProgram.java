// Stand-in for Minecraft's CompiledShaderProgram: its uniforms and the draws made with it are recorded.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class CompiledShaderProgram {
    private final Map<String, Uniform> uniforms = new HashMap<>();
    public final List<MeshData> draws = new ArrayList<>();
    public Uniform safeGetUniform(String name) { return uniforms.computeIfAbsent(name, n -> new Uniform()); }
}
