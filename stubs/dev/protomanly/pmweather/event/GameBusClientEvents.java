package dev.protomanly.pmweather.event;

import dev.protomanly.pmweather.particle.ParticleManager;

/** Stand-in for PM Weather's client events: the particle manager, present from client start. */
public class GameBusClientEvents {
    public static ParticleManager particleManager = new ParticleManager();
}
