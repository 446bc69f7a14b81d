// Stand-in for Minecraft's client connection: it records what is sent, "chat TEXT" or "command
// TEXT".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    public void method_45729(String message) {
        sent.add("chat " + message);
    }

    public void method_45730(String command) {
        sent.add("command " + command);
    }
}
