// Stand-in for Minecraft's chat HUD: the visible lines, newest first, drawn as plain text, and the
// sent-message history.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<String> sentHistory = new ArrayList<>();
    /** The stand-in's own "chat hidden" setting. */
    public boolean chatHidden;
    private final class_310 client;
    private final List<class_303.class_7590> field_2064 = new ArrayList<>();
    private int field_2066;

    public class_338(class_310 client) {
        this.client = client;
    }

    public void method_1805(class_332 context, int currentTick, int mouseX, int mouseY) {
        // Age and the hidden flag are ignored; Minecraft's chat HUD fades old lines and draws none
        // when hidden.
        for (int i = field_2066; i < field_2064.size(); i++) {
            StringBuilder text = new StringBuilder();
            field_2064.get(i).comp_896().accept((index, style, codePoint) -> {
                text.appendCodePoint(codePoint);
                return true;
            });
            int y = context.method_51443() - 40 - 9 * (i - field_2066 + 1);
            context.method_25303(client.field_1772, text.toString(), 4, y, 0xFFFFFF);
        }
    }

    /** Each line of the message becomes a visible line; the last one is the newest. */
    public void method_44811(class_2561 message) {
        for (String line : message.getString().split("\n", -1)) {
            field_2064.add(0, new class_303.class_7590(client.field_1705.ticks, class_5481.of(line)));
        }
    }

    public void method_1803(String message) {
        sentHistory.add(message);
    }

    public void method_1802(int lines) {
        field_2066 += lines;
    }

    private boolean method_1819() {
        return client.field_1755 instanceof class_408;
    }

    private boolean method_23677() {
        return chatHidden;
    }
}
