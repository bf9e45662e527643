/*
 * Swaps the model-view matrix the foliage shader receives in setupShaderUniforms when an Iris
 * shader pack is active. It uses the gbuffer model-view that Iris captured instead. Iris is found
 * only through reflection, so the mod loads without it, and any failure falls back to the original
 * matrix.
 */
package com.example.pmshaders.mixin;

import dev.roch.pmweatherfoliage.shaders.FoliageShader;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "dev.roch.pmweatherfoliage.render.foliage.FoliageAnimationManager", remap = false)
public class FoliageAnimationManagerMixin {

    /**
     * Replaces only the setModelViewMatrix call inside setupShaderUniforms; this method must call
     * shader.setModelViewMatrix itself, or no matrix reaches the shader at all.
     */
    @Redirect(
            method = "setupShaderUniforms",
            at = @At(
                    value = "INVOKE",
                    target = "Ldev/roch/pmweatherfoliage/shaders/FoliageShader;setModelViewMatrix(Lorg/joml/Matrix4f;)V"
            )
    )
    private void pmshaders$fixJitteringViewMatrix(FoliageShader shader, Matrix4f incomingViewMatrix) {
        try {
            boolean irisActive = false;
            // A missing Iris class or failed call leaves irisActive false, which takes the
            // unchanged-matrix path.
            try {
                Class<?> irisApi = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
                Object instance = irisApi.getMethod("getInstance").invoke(null);
                irisActive = (Boolean) irisApi.getMethod("isShaderPackInUse").invoke(instance);
            } catch (Throwable ignored) { }

            if (irisActive) {
                try {
                    Class<?> crsCls = Class.forName("net.irisshaders.iris.uniforms.CapturedRenderingState");
                    Object inst = crsCls.getField("INSTANCE").get(null);
                    // Copies the captured matrix so the shader never holds the object stored in
                    // Iris's captured state.
                    Matrix4f correctModelView = new Matrix4f((Matrix4f) crsCls.getMethod("getGbufferModelView").invoke(inst));
                    shader.setModelViewMatrix(correctModelView);
                } catch (Throwable t) {
                    // Any reflective failure here still sets the incoming matrix, so the shader is
                    // never left without one.
                    shader.setModelViewMatrix(incomingViewMatrix);
                }
            } else {
                shader.setModelViewMatrix(incomingViewMatrix);
            }
        } catch (Throwable ignored) { }
    }
}
