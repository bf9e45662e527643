package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's VertexSorting. */
public interface VertexSorting {
}
