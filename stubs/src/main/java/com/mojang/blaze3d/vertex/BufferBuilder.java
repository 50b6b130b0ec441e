// Stand-in for Mojang's BufferBuilder: records the vertices it is given.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final VertexFormat.Mode mode;
    public final VertexFormat format;
    public final List<Vertex> vertices = new ArrayList<>();
    public BufferBuilder(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.format = format; }
    private Vertex last() { return vertices.get(vertices.size() - 1); }
    public VertexConsumer addVertex(float x, float y, float z) { Vertex v = new Vertex(); v.x = x; v.y = y; v.z = z; vertices.add(v); return this; }
    public VertexConsumer setColor(int r, int g, int b, int a) { last().color = a << 24 | r << 16 | g << 8 | b; return this; }
    /**
     * Discards the UV, unlike Mojang's BufferBuilder, which stores it in the vertex.
     */
    public VertexConsumer setUv(float u, float v) { return this; }
    public VertexConsumer setOverlay(int packed) { last().overlay = packed; return this; }
    public VertexConsumer setLight(int packed) { last().light = packed; return this; }
    public VertexConsumer setNormal(float x, float y, float z) { return this; }
    /**
     * An empty builder gives an empty mesh here, while Mojang's throws.
     */
    public MeshData buildOrThrow() { return new MeshData(mode, format, List.copyOf(vertices)); }
    public static class Vertex { public float x, y, z; public int color = -1, overlay, light; }
}
