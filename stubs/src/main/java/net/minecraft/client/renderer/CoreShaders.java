// Stand-in for Minecraft's CoreShaders.
package net.minecraft.client.renderer;

import java.util.*;

/**
 * Starts empty, unlike Minecraft's list of core programs.
 */
public class CoreShaders {
    private static final List<ShaderProgram> PROGRAMS = new ArrayList<>();
    public static List<ShaderProgram> getProgramsToPreload() { return PROGRAMS; }
}
