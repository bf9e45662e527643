package net.minecraft.client.renderer;

import net.minecraft.client.renderer.culling.Frustum;

/** Stand-in for Minecraft's LevelRenderer. */
public class LevelRenderer {
    /**
     * Returns a new empty frustum on each call; Minecraft's returns its current culling frustum.
     */
    public Frustum getFrustum() {
        return new Frustum();
    }
}
