// Stand-in for Minecraft's screen: its size, children and focus.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Empty, whereas Minecraft's screen draws its drawable widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** The click goes to the children in turn, until one handles it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, the child that handles the click is not made focused here, so
        // method_25399 keeps its old value.
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25395(class_364 focused) {
        this.focused = focused;
    }

    public class_364 method_25399() {
        return focused;
    }
}
