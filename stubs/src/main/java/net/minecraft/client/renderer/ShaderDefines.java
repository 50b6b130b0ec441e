// Stand-in for Minecraft's ShaderDefines.
package net.minecraft.client.renderer;

import java.util.*;

public record ShaderDefines(Map<String, String> values, Set<String> flags) {
    public static final ShaderDefines EMPTY = new ShaderDefines(Map.of(), Set.of());
}
