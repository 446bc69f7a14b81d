// Stand-in for Minecraft's text.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_2583 method_10866();

    static class_5250 method_43473() {
        return new class_5250("");
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
