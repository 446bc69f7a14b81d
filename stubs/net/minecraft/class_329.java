// Stand-in for Minecraft's in-game HUD: its tick count and chat HUD.
package net.minecraft;

public class class_329 {
    public int ticks;
    private final class_338 chatHud;

    public class_329(class_310 client) {
        chatHud = new class_338(client);
    }

    public class_338 method_1743() {
        return chatHud;
    }
}
