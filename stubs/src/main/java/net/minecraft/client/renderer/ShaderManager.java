// Stand-in for Minecraft's ShaderManager.
package net.minecraft.client.renderer;

import java.util.*;

public class ShaderManager {
    private final Map<ShaderProgram, CompiledShaderProgram> compiled = new HashMap<>();
    public CompiledShaderProgram getProgram(ShaderProgram program) { return CoreShaders.getProgramsToPreload().contains(program) ? compiled.computeIfAbsent(program, p -> new CompiledShaderProgram()) : null; }
}
