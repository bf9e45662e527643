package net.minecraft.client.renderer;

/** Stand-in for Minecraft's LightTexture. */
public class LightTexture {
}
