package dev.roch.pmweatherfoliage.shaders;

import org.joml.Matrix4f;

/** Stand-in for PM Weather Foliage's shader: keeps the model-view matrix handed to it. */
public class FoliageShader {
    public Matrix4f modelViewMatrix;

    public void setModelViewMatrix(Matrix4f modelViewMatrix) {
        this.modelViewMatrix = modelViewMatrix;
    }
}
