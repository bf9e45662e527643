package dev.protomanly.pmweather.shaders;

import net.minecraft.client.Camera;

import org.joml.Matrix4f;

/** Stand-in for PM Weather's weather shaders: counts their draws and keeps what the last was given. */
public class ModShaders {
    public static int draws;
    public static float partialTicks;
    public static Matrix4f projection;

    public static void renderShaders(float partialTicks, Camera camera, Matrix4f projection, Matrix4f modelView) {
        draws++;
        ModShaders.partialTicks = partialTicks;
        ModShaders.projection = projection;
    }
}
