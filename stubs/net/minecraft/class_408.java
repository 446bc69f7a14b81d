// Stand-in for Minecraft's chat screen: its chat field, drawn as text.
package net.minecraft;

public class class_408 extends class_437 {
    protected class_342 field_2382;

    public class_408() {
        super(class_2561.method_43470("Chat screen"));
    }

    @Override
    protected void method_25426() {
        field_2382 = new class_342();
        method_25395(field_2382);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(field_22793, field_2382.method_1882(), 4, field_22790 - 12, 0xFFFFFF);
    }

    /**
     * Unlike Minecraft's, this skips suggestion and chat-text click handling.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }
}
