package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Camera, at the origin. */
public class Camera {
    public Vec3 getPosition() {
        return new Vec3(0, 0, 0);
    }
}
