package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;

/** Stand-in for Minecraft's client: no level until one is set. */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final LevelRenderer levelRenderer = new LevelRenderer();

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Returns a new target on each call; Minecraft's returns its single main target.
     */
    public RenderTarget getMainRenderTarget() {
        return new RenderTarget();
    }
}
