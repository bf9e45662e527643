package com.mojang.blaze3d.pipeline;

/** Stand-in for Minecraft's RenderTarget. */
public class RenderTarget {
    public void bindWrite(boolean setViewport) { }
}
