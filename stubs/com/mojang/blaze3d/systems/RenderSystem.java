/*
 * Blend and depth-mask calls only set the public flags, and defaultBlendFunc and enableDepthTest
 * do nothing, unlike Minecraft's, which change OpenGL state.
 */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.VertexSorting;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

/** Stand-in for Minecraft's RenderSystem: keeps the state set on it and draws nothing. */
public class RenderSystem {
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static VertexSorting vertexSorting;
    private static Matrix4f modelViewMatrix = new Matrix4f();
    private static final Matrix4fStack modelViewStack = new Matrix4fStack(16);
    public static boolean blend;
    public static boolean depthMask = true;

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projectionMatrix = matrix;
        vertexSorting = sorting;
    }

    public static VertexSorting getVertexSorting() {
        return vertexSorting;
    }

    public static Matrix4f getModelViewMatrix() {
        return modelViewMatrix;
    }

    public static Matrix4fStack getModelViewStack() {
        return modelViewStack;
    }

    public static void applyModelViewMatrix() {
        modelViewMatrix = new Matrix4f(modelViewStack);
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() { }

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }

    public static void enableDepthTest() { }
}
