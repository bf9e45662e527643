package net.minecraft.client.renderer.culling;

/** Stand-in for Minecraft's Frustum. */
public class Frustum {
}
