package host;

import dev.protomanly.pmweather.event.GameBusClientEvents;
import dev.protomanly.pmweather.render.RenderEvents;
import dev.protomanly.pmweather.shaders.ModShaders;
import dev.roch.pmweatherfoliage.render.foliage.FoliageAnimationManager;

import java.lang.reflect.Method;

import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

/** Stand-in for NeoForge's Mixin: the stand-in targets call the mixins' handlers through it. */
public class MixinHost {

    /** Invokes the handler of com.example.pmshaders.mixin.{mixin} on a new instance, as woven code does. */
    public static void call(String mixin, String handler, Object... args) {
        try {
            Class<?> cls = Class.forName("com.example.pmshaders.mixin." + mixin);
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(handler)) {
                    method.setAccessible(true);
                    method.invoke(cls.getDeclaredConstructor().newInstance(), args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One frame: args[0] is on or off (a shader pack in use or not), args[1] the tick delta. */
    public static void main(String[] args) {
        boolean packInUse = args[0].equals("on");
        Minecraft.getInstance().level = new ClientLevel();
        IrisApi.SHADER_PACK_IN_USE.set(packInUse);
        CapturedRenderingState iris = CapturedRenderingState.INSTANCE;
        iris.setGbufferProjection(new Matrix4f());
        iris.setGbufferModelView(new Matrix4f());
        iris.setTickDelta(Float.parseFloat(args[1]));
        if (packInUse) new IrisRenderingPipeline().finalizeLevelRendering();
        RenderEvents.render(new RenderLevelStageEvent());
        System.out.println("weather " + ModShaders.draws + " at " + ModShaders.partialTicks
                + ", foliage " + FoliageAnimationManager.getInstance().draws
                + ", particles " + GameBusClientEvents.particleManager.draws);
    }
}
