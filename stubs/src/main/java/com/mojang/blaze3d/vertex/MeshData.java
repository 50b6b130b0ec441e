// Stand-in for Mojang's MeshData.
package com.mojang.blaze3d.vertex;

import java.util.*;

public record MeshData(VertexFormat.Mode mode, VertexFormat format, List<BufferBuilder.Vertex> vertices) implements AutoCloseable {
    /**
     * Frees nothing, unlike Mojang's MeshData, which releases its buffers.
     */
    public void close() {}
}
