/*
 * Only counts draws and hands RenderSystem's model-view matrix to the mixin handler; renderFoliage
 * ignores all its arguments.
 */
package dev.roch.pmweatherfoliage.render.foliage;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.roch.pmweatherfoliage.shaders.FoliageShader;

import host.MixinHost;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for PM Weather Foliage's renderer, which runs the mod's handler in place of setModelViewMatrix. */
public class FoliageAnimationManager {
    private static final FoliageAnimationManager instance = new FoliageAnimationManager();
    public final FoliageShader shader = new FoliageShader();
    public int draws;

    public static FoliageAnimationManager getInstance() {
        return instance;
    }

    public void renderFoliage(Level level, PoseStack poseStack, float partialTicks, float time, Vec3 cameraPos,
            Frustum frustum) {
        draws++;
        setupShaderUniforms();
    }

    private void setupShaderUniforms() {
        MixinHost.call("FoliageAnimationManagerMixin", "pmshaders$fixJitteringViewMatrix",
                shader, RenderSystem.getModelViewMatrix());
    }
}
