// Stand-in for Mojang's BufferBuilder: records the vertices written to it.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex last;

    public static final class Vertex {
        public float x, y, z, u, v;
        public int color = -1, overlay, light;
        public int alpha() { return color >>> 24; }
    }

    @Override public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(last = new Vertex());
        last.x = x; last.y = y; last.z = z;
        return this;
    }

    @Override public VertexConsumer setColor(int r, int g, int b, int a) {
        last.color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
        return this;
    }

    @Override public VertexConsumer setUv(float u, float v) { last.u = u; last.v = v; return this; }
    @Override public VertexConsumer setUv1(int u, int v) { last.overlay = u | v << 16; return this; }
    @Override public VertexConsumer setUv2(int u, int v) { last.light = u | v << 16; return this; }
    /**
     * The normal is dropped in this stub, unlike Minecraft's BufferBuilder, which writes it into
     * the vertex.
     */
    @Override public VertexConsumer setNormal(float x, float y, float z) { return this; }
}
