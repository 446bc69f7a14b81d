// Stand-in for Minecraft's game options: the chat opacity alone.
package net.minecraft;

public class class_315 {
    private final class_7172<Double> chatOpacity = new class_7172<>(1.0);

    public class_7172<Double> method_42542() {
        return chatOpacity;
    }
}
