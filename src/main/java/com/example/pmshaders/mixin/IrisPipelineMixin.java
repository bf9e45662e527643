/*
 * Adds a second render pass at the end of Iris's level rendering for the weather mod's shaders,
 * foliage and particles. It uses the projection, model-view and tick delta that Iris captured, all
 * read by reflection. The RenderSystem matrices saved on entry are put back in the finally block
 * on every path, including the early return and any exception.
 */
package com.example.pmshaders.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.protomanly.pmweather.event.GameBusClientEvents;
import dev.protomanly.pmweather.particle.ParticleManager;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.irisshaders.iris.pipeline.IrisRenderingPipeline", remap = false)
public class IrisPipelineMixin {

    /**
     * Runs after Iris has finished its own level rendering, so everything drawn here lands on top
     * of the composited frame.
     */
    @Inject(method = "finalizeLevelRendering", at = @At("TAIL"), remap = false)
    private void pmshaders$renderPMWeatherAndFoliage(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        Camera camera = mc.gameRenderer.getMainCamera();
        
        // Saved before anything changes, because the finally block restores them.
        Matrix4f oldProjection = RenderSystem.getProjectionMatrix();
        Matrix4f oldModelView = RenderSystem.getModelViewMatrix();

        try {
            Class<?> crsCls = Class.forName("net.irisshaders.iris.uniforms.CapturedRenderingState");
            Object inst = crsCls.getField("INSTANCE").get(null);
            
            Matrix4fc proj = (Matrix4fc) crsCls.getMethod("getGbufferProjection").invoke(inst);
            Matrix4fc model = (Matrix4fc) crsCls.getMethod("getGbufferModelView").invoke(inst);
            Float partialObj = (Float) crsCls.getMethod("getTickDelta").invoke(inst);
            // A null tick delta becomes 0.0 so the unboxing below cannot throw.
            float partialTicks = partialObj != null ? partialObj : 0.0f;

            // Returning here still runs the finally block, so the saved matrices are restored.
            if (proj == null || model == null) return;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Blending with depth writes off lets the weather shaders overlay the scene without
            // writing into the depth buffer.
            RenderSystem.depthMask(false);
            
            Class<?> modShaders = Class.forName("dev.protomanly.pmweather.shaders.ModShaders");
            // Passes copies of the captured matrices, so the called method cannot change Iris's
            // stored state.
            modShaders.getMethod("renderShaders", float.class, Camera.class, Matrix4f.class, Matrix4f.class)
                      .invoke(null, partialTicks, camera, new Matrix4f(proj), new Matrix4f(model));
            
            RenderSystem.disableBlend();
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();

            // Loads the captured matrices into RenderSystem so the foliage and particle passes
            // below project the same way as the Iris gbuffers.
            RenderSystem.setProjectionMatrix(new Matrix4f(proj), RenderSystem.getVertexSorting());
            RenderSystem.getModelViewStack().set(model);
            RenderSystem.applyModelViewMatrix();

            Object frustum = mc.levelRenderer.getFrustum();
            Vec3 camPos = camera.getPosition();
            
            try {
                Class<?> foliageMgr = Class.forName("dev.roch.pmweatherfoliage.render.foliage.FoliageAnimationManager");
                Object foliageInstance = foliageMgr.getMethod("getInstance").invoke(null);
                // A fresh PoseStack adds nothing to the model-view already applied. The tick delta
                // fills both float parameters of renderFoliage.
                PoseStack dummyPoseStack = new PoseStack();
                foliageMgr.getMethod("renderFoliage", 
                        Class.forName("net.minecraft.world.level.Level"), 
                        PoseStack.class, 
                        float.class, 
                        float.class, 
                        Vec3.class, 
                        Class.forName("net.minecraft.client.renderer.culling.Frustum"))
                      .invoke(foliageInstance, mc.level, dummyPoseStack, partialTicks, partialTicks, camPos, frustum);
            } catch (Throwable ignored) {}

            // Rebinds the main framebuffer without resetting the viewport, so particles draw into
            // it whatever target the earlier passes left bound.
            mc.getMainRenderTarget().bindWrite(false);

            ParticleManager pm = GameBusClientEvents.particleManager;
            if (pm != null) {
                // Passes null for the buffer source and the frustum.
                pm.render(new PoseStack(), null, mc.gameRenderer.lightTexture(), camera, partialTicks, null);
            }
            
        } catch (Throwable e) {
            
        } finally {
            // Restores the outer render state after success, the early return or a swallowed
            // exception.
            RenderSystem.setProjectionMatrix(oldProjection, RenderSystem.getVertexSorting());
            RenderSystem.getModelViewStack().set(oldModelView);
            RenderSystem.applyModelViewMatrix();
            RenderSystem.depthMask(true);
            RenderSystem.disableBlend();
        }
    }
}
