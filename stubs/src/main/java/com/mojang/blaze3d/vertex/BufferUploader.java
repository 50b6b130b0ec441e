// Stand-in for Mojang's BufferUploader.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.*;

public class BufferUploader {
    /**
     * Records the mesh on the current shader instead of drawing it, as Mojang's does.
     */
    public static void drawWithShader(MeshData mesh) { RenderSystem.getShader().draws.add(mesh); }
}
