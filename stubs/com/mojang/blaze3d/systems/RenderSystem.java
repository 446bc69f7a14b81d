// Stand-in for Minecraft's render state: the shader colour.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * Sets the colour at once with no render-thread check, unlike Minecraft's.
     */
    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
