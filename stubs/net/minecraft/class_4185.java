// Stand-in for Minecraft's button: a left click inside it presses it.
package net.minecraft;

public class class_4185 implements class_364 {
    private final class_4241 onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private class_4185(class_4241 onPress) {
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(onPress));
    }

    /**
     * Unlike Minecraft's widgets, this has no active, visible or click-sound handling; the edges
     * match, with right and bottom excluded.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
