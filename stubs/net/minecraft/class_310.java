// Stand-in for Minecraft's client: its options, HUD, player, screen and texture manager, in a
// window of 854x480.
package net.minecraft;

public class class_310 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705;
    /** The player, null when not in a world. */
    public class_746 field_1724;
    /** The open screen, null when none is. */
    public class_437 field_1755;
    private final class_1060 textureManager = new class_1060();

    public class_310() {
        instance = this;
        field_1705 = new class_329(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    /** The game loop starts here; in the stand-in the start drives the game from its input. */
    public void method_1514() {
    }
}
