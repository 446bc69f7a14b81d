// Stand-in for Minecraft's text field: its text.
package net.minecraft;

public class class_342 implements class_364 {
    private String text = "";

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }
}
