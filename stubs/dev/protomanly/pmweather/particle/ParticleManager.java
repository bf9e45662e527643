package dev.protomanly.pmweather.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;

import org.joml.Matrix4f;

/** Stand-in for PM Weather's particles: counts its draws and keeps the projection current at the last. */
public class ParticleManager {
    public int draws;
    public Matrix4f projection;

    public void render(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, LightTexture lightTexture,
            Camera camera, float partialTicks, Frustum frustum) {
        draws++;
        projection = RenderSystem.getProjectionMatrix();
    }
}
