package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's PoseStack. */
public class PoseStack {
}
