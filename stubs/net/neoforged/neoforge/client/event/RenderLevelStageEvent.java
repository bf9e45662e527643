package net.neoforged.neoforge.client.event;

/** Stand-in for NeoForge's RenderLevelStageEvent. */
public class RenderLevelStageEvent {
}
