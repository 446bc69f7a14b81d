// Stand-in for Minecraft's draw context: it draws nothing and records each call, a texture with the
// alpha that RenderSystem last set.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int height;
    private final class_4587 matrices = new class_4587();

    public class_332(int height) {
        this.height = height;
    }

    public int method_51443() {
        return height;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /**
     * u, v and the region and texture sizes are ignored, whereas Minecraft's draw samples that
     * region of the texture.
     */
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        texture(texture, x, y, width, height);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        texture(texture, x, y, width, height);
    }

    private void texture(class_2960 texture, int x, int y, int width, int height) {
        calls.add("texture " + texture + " at " + x + "," + y + " size " + width + "x" + height
                + " alpha " + RenderSystem.getShaderColor()[3]);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d to %d,%d color %08x", x1, y1, x2, y2, color));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        calls.add(String.format("text \"%s\" at %d,%d color %06x", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }
}
