/*
 * Each getter returns the last value set, so the matrices are null until their setters run.
 */
package net.irisshaders.iris.uniforms;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

/** Stand-in for Iris's CapturedRenderingState: holds the gbuffer matrices and tick delta set on it. */
public class CapturedRenderingState {
    public static final CapturedRenderingState INSTANCE = new CapturedRenderingState();
    private Matrix4f gbufferProjection;
    private Matrix4f gbufferModelView;
    private float tickDelta;

    public Matrix4fc getGbufferProjection() {
        return gbufferProjection;
    }

    public void setGbufferProjection(Matrix4f gbufferProjection) {
        this.gbufferProjection = gbufferProjection;
    }

    public Matrix4fc getGbufferModelView() {
        return gbufferModelView;
    }

    public void setGbufferModelView(Matrix4f gbufferModelView) {
        this.gbufferModelView = gbufferModelView;
    }

    public float getTickDelta() {
        return tickDelta;
    }

    public void setTickDelta(float tickDelta) {
        this.tickDelta = tickDelta;
    }
}
