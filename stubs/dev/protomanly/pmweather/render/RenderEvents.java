package dev.protomanly.pmweather.render;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.protomanly.pmweather.event.GameBusClientEvents;

import host.MixinHost;

import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for PM Weather's render events, which run the mod's handler right before the particles draw. */
public class RenderEvents {
    public static void render(RenderLevelStageEvent event) {
        CallbackInfo ci = new CallbackInfo("render", true);
        MixinHost.call("RenderEventsMixin", "pmshaders$cancelParticleRender", event, ci);
        if (ci.isCancelled()) return;
        GameBusClientEvents.particleManager.render(new PoseStack(), null, null, null, 0, null);
    }
}
