package net.irisshaders.iris.api.v0;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Iris's API: whether a shader pack is in use is set through SHADER_PACK_IN_USE. */
public interface IrisApi {
    AtomicBoolean SHADER_PACK_IN_USE = new AtomicBoolean();

    static IrisApi getInstance() {
        return SHADER_PACK_IN_USE::get;
    }

    boolean isShaderPackInUse();
}
