// Stand-in for Minecraft's main: it starts the mod, builds the client with a player in a world,
// then plays the commands of its input (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_746;

public class Main {

    /**
     * Unlike Minecraft's main, which parses its launch options and runs the game loop, this reads
     * only a leading --gameDir pair and then plays one command per line of standard input.
     */
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().launch(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.method_1514();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "chat" -> client.field_1705.method_1743().method_44811(class_2561.method_43470(rest));
                case "open" -> client.method_1507(new class_408());
                case "type" -> ((class_342) client.field_1755.method_25399()).method_1852(rest);
                case "click" -> {
                    String[] xy = rest.split(" ");
                    List<String> sent = client.field_1724.field_3944.sent;
                    // The size is taken before the click, so only the messages this click sends
                    // are printed.
                    int before = sent.size();
                    boolean handled = client.field_1755.method_25402(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]),
                            xy.length > 2 ? Integer.parseInt(xy[2]) : 0);
                    System.out.println(handled ? "click handled" : "click not handled");
                    sent.subList(before, sent.size()).forEach(message -> System.out.println("sent " + message));
                    if (client.field_1755 == null) System.out.println("screen closed");
                }
                case "render" -> {
                    class_332 context = new class_332(class_310.HEIGHT);
                    client.field_1705.method_1743().method_1805(context, client.field_1705.ticks, 0, 0);
                    if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 0);
                    context.calls.forEach(System.out::println);
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }
}
