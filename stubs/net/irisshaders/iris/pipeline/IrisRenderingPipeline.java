package net.irisshaders.iris.pipeline;

import host.MixinHost;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for Iris's pipeline, which runs the mod's handler at the tail of finalizeLevelRendering. */
public class IrisRenderingPipeline {
    public void finalizeLevelRendering() {
        MixinHost.call("IrisPipelineMixin", "pmshaders$renderPMWeatherAndFoliage",
                new CallbackInfo("finalizeLevelRendering", false));
    }
}
