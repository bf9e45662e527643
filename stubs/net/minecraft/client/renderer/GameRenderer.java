/*
 * Getters build new objects; Minecraft's return the renderer's one camera and light texture.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

/** Stand-in for Minecraft's GameRenderer. */
public class GameRenderer {
    public Camera getMainCamera() {
        return new Camera();
    }

    public LightTexture lightTexture() {
        return new LightTexture();
    }
}
