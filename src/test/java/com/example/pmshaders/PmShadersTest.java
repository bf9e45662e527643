/*
 * Tests the three mixin handlers by driving their targets the way the game does: Iris's
 * finalizeLevelRendering, PM Weather's render event and the foliage renderer, each of which
 * reaches its handler by reflection. setUp puts a level in place, marks a shader pack as in use,
 * and loads Iris's captured state with a scaled projection, a translated model-view and a tick
 * delta of 0.5. It then zeroes the draw counters. The counters and captured state are static or
 * singletons, so each test depends on this reset.
 */
package com.example.pmshaders;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.protomanly.pmweather.event.GameBusClientEvents;
import dev.protomanly.pmweather.particle.ParticleManager;
import dev.protomanly.pmweather.render.RenderEvents;
import dev.protomanly.pmweather.shaders.ModShaders;
import dev.roch.pmweatherfoliage.render.foliage.FoliageAnimationManager;

import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The three jobs, through the stand-in targets as the game calls the woven mixins. */
class PmShadersTest {
    /**
     * Distinct matrices (scale 2, translation 1, 2, 3) let the equality asserts tell Iris's
     * matrices apart from RenderSystem's identity defaults.
     */
    private final Matrix4f irisProjection = new Matrix4f().scale(2);
    private final Matrix4f irisModelView = new Matrix4f().translate(1, 2, 3);
    /**
     * A singleton, so its draw count would carry over between tests if setUp did not zero it.
     */
    private final FoliageAnimationManager foliage = FoliageAnimationManager.getInstance();
    private final ParticleManager particles = new ParticleManager();

    @BeforeEach
    void setUp() {
        Minecraft.getInstance().level = new ClientLevel();
        IrisApi.SHADER_PACK_IN_USE.set(true);
        CapturedRenderingState iris = CapturedRenderingState.INSTANCE;
        iris.setGbufferProjection(irisProjection);
        iris.setGbufferModelView(irisModelView);
        iris.setTickDelta(0.5f);
        // Each test instance installs its own manager, so particle draws are counted per test.
        GameBusClientEvents.particleManager = particles;
        ModShaders.draws = 0;
        foliage.draws = 0;
    }

    @Test
    void weatherFoliageAndParticlesDrawAfterIris() {
        // Kept so the test can check afterwards that the handler restored the very same projection
        // object.
        Matrix4f projectionBefore = RenderSystem.getProjectionMatrix();
        // Nothing draws without a level.
        Minecraft.getInstance().level = null;
        new IrisRenderingPipeline().finalizeLevelRendering();
        Minecraft.getInstance().level = new ClientLevel();
        new IrisRenderingPipeline().finalizeLevelRendering();
        assertEquals(1, ModShaders.draws);
        // The handler forwards Iris's tick delta, 0.5 from setUp, to the weather shaders.
        assertEquals(0.5f, ModShaders.partialTicks);
        assertEquals(irisProjection, ModShaders.projection);
        assertEquals(1, foliage.draws);
        assertEquals(1, particles.draws);
        assertEquals(irisProjection, particles.projection);
        // After the handler the earlier projection object is back, depth writes are on and
        // blending is off.
        assertSame(projectionBefore, RenderSystem.getProjectionMatrix());
        assertTrue(RenderSystem.depthMask);
        assertFalse(RenderSystem.blend);
    }

    @Test
    void particlesLeftToIris() {
        // With a pack in use, the handler cancels PM Weather's own particle draw, because the Iris
        // pass has already drawn the particles.
        RenderEvents.render(new RenderLevelStageEvent());
        assertEquals(0, particles.draws);
        // Without a pack, the event draws the particles as usual.
        IrisApi.SHADER_PACK_IN_USE.set(false);
        RenderEvents.render(new RenderLevelStageEvent());
        assertEquals(1, particles.draws);
    }

    @Test
    void foliageGetsIrisModelView() {
        // renderFoliage ignores its arguments here, so nulls are enough.
        foliage.renderFoliage(null, null, 0, 0, null, null);
        assertEquals(irisModelView, foliage.shader.modelViewMatrix);
        // The values are equal but the objects differ, so the shader receives a copy of Iris's
        // model-view.
        assertNotSame(irisModelView, foliage.shader.modelViewMatrix);
        IrisApi.SHADER_PACK_IN_USE.set(false);
        foliage.renderFoliage(null, null, 0, 0, null, null);
        // Without a pack, the shader gets RenderSystem's own model-view object unchanged.
        assertSame(RenderSystem.getModelViewMatrix(), foliage.shader.modelViewMatrix);
    }
}
