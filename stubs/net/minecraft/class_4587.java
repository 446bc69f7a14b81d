// Stand-in for Minecraft's matrix stack: the stand-in draws nothing, so its transforms are not
// kept.
package net.minecraft;

public class class_4587 {
    public void method_22903() {
    }

    public void method_46416(float x, float y, float z) {
    }

    public void method_22909() {
    }
}
