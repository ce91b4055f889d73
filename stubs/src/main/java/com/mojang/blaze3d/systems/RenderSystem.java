// Stand-in for com.mojang.blaze3d.systems.RenderSystem of the host (blaze3d), not the real code.
package com.mojang.blaze3d.systems;

// Nothing is rendered in the stand-in, so render state changes do nothing.
public class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void disableBlend() {
    }
}
