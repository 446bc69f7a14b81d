package vex.simplechatstickers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatTest {
    private static final String CRY = "texture simple-chat-stickers:textures/stickers/smilies/cry.png at 5,";

    @Test
    void theCodeGetsALineOfItsOwnWithItsSticker(@TempDir Path gameDir) throws Exception {
        // Lines are drawn newest first, 9 px apart: the one message becomes nine lines, with the
        // code alone in the middle and three blank lines on either side.
        List<String> calls = StartTest.run(gameDir, "chat hi :cry: yo", "render").lines().toList();
        assertEquals(List.of("  yo", "", "", "", " :cry:", "", "", "", "hi "), texts(calls));
        assertEquals(List.of(CRY + "369 size 70x70 alpha 1.0"), calls.stream().filter(c -> c.startsWith("texture")).toList());
    }

    @Test
    void onlyTheFirstCodeInRegistryOrderIsSplitOutOnce(@TempDir Path gameDir) throws Exception {
        // The Smilies code :cry: is split out ahead of the Memes code :cat_tongue:, even though it
        // comes later in the text, and the second :cry: stays inline.
        List<String> calls = StartTest.run(gameDir, "chat plain text", "chat a :cat_tongue: b :cry: c :cry:", "render").lines().toList();
        assertEquals(List.of("  c :cry:", "", "", "", " :cry:", "", "", "", "a :cat_tongue: b ", "plain text"), texts(calls));
    }

    @Test
    void stickersFollowTheChatState() {
        class_310 client = new class_310();
        class_338 hud = client.field_1705.method_1743();
        hud.method_44811(class_2561.method_43470(":cry:"));
        // A line stamped at HUD tick 0 still shows its sticker at tick 189 and loses it at 190.
        assertEquals(List.of(CRY + "369 size 70x70 alpha 1.0"), stickers(hud, 189));
        assertEquals(List.of(), stickers(hud, 190));
        // With the chat screen open, the sticker still shows at tick 190, even with chatHidden
        // set.
        client.method_1507(new class_408());
        hud.chatHidden = true;
        assertEquals(1, stickers(hud, 190).size());
        client.method_1507(null);
        assertEquals(List.of(), stickers(hud, 0));
        hud.chatHidden = false;

        // Opacity 0.5 becomes the sticker's alpha, and the static shader alpha must be 1.0 again
        // afterwards.
        client.field_1690.method_42542().method_41748(0.5);
        assertEquals(List.of(CRY + "369 size 70x70 alpha 0.5"), stickers(hud, 0));
        assertEquals(1.0F, RenderSystem.getShaderColor()[3]);
        client.field_1690.method_42542().method_41748(0.0);
        assertEquals(List.of(), stickers(hud, 0));
        client.field_1690.method_42542().method_41748(1.0);

        // Scrolling two lines moves every drawn line down 2 x 9 px, so 369 becomes 387.
        hud.method_1802(2);
        assertEquals(List.of(CRY + "387 size 70x70 alpha 1.0"), stickers(hud, 0));
        hud.method_1802(-2);
        // Split with limit -1, the 16 newlines give 17 empty lines, which raise the sticker 17 x 9
        // = 153 px: 369 - 153 = 216.
        hud.method_44811(class_2561.method_43470("\n".repeat(16)));
        assertEquals(List.of(CRY + "216 size 70x70 alpha 1.0"), stickers(hud, 0));
        hud.method_44811(class_2561.method_43470("line 22"));
        assertEquals(List.of(), stickers(hud, 0));
    }

    private static List<String> texts(List<String> calls) {
        return calls.stream().filter(c -> c.startsWith("text ")).map(c -> c.replaceAll("text \"(.*)\" at .*", "$1")).toList();
    }

    private static List<String> stickers(class_338 hud, int tick) {
        class_332 context = new class_332(class_310.HEIGHT);
        hud.method_1805(context, tick, 0, 0);
        return context.calls.stream().filter(c -> c.startsWith("texture")).toList();
    }

    @Test
    void theClickedStickerIsSent(@TempDir Path gameDir) throws Exception {
        // Splitting on "click handled" gives the output before the first click, then the output
        // after each of the three clicks.
        String[] printed = StartTest.run(gameDir, "open", "click 830 442", "render", "click 677 275", "render",
                "type hello", "click 625 292").split("click handled\n");
        assertTrue(printed[1].contains("text \"Smilies\" at 625,275 color ffffaa\ntext \"Memes\" at 677,275 color aaaaaa"));
        assertEquals(7, printed[1].split("stickers/smilies/").length - 1);
        assertEquals(10, printed[2].split("stickers/memes/").length - 1);
        assertEquals("sent chat hello :cat_tongue:\nscreen closed\n", printed[3]);
        assertEquals(List.of("hello :cat_tongue:"), class_310.method_1551().field_1705.method_1743().sentHistory);
    }

    @Test
    void menuClicks() {
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        List<String> sent = client.field_1724.field_3944.sent;
        // A space is added only where the text neither ends in one nor is empty: "hello " gives
        // "hello :winking:", "" gives ":cry:" from the spot 37 px lower, and "/me" goes out as the
        // command "me :winking:".
        assertTrue(open(client, "hello ").method_25402(625, 292, 0));
        assertTrue(open(client, "").method_25402(625, 329, 0));
        assertTrue(open(client, "/me").method_25402(625, 292, 0));
        assertEquals(List.of("chat hello :winking:", "chat :cry:", "command me :winking:"), sent);
        assertNull(client.field_1755);

        class_408 screen = open(client, "hi");
        assertFalse(screen.method_25402(625, 292, 1));
        assertTrue(screen.method_25402(840, 430, 0));
        assertFalse(screen.method_25402(10, 10, 0));
        assertFalse(screen.method_25402(625, 292, 0));
        // 830,442 toggles the menu: open, then closed (the sticker spot gives false), then open
        // again.
        assertTrue(screen.method_25402(830, 442, 0));
        assertTrue(screen.method_25402(830, 442, 0));
        assertFalse(screen.method_25402(625, 292, 0));
        assertTrue(screen.method_25402(830, 442, 0));
        // Without a player the click is still handled, but nothing is sent and the screen stays
        // open.
        client.field_1724 = null;
        assertTrue(screen.method_25402(625, 292, 0));
        assertEquals(3, sent.size());
        assertSame(screen, client.field_1755);
    }

    private static class_408 open(class_310 client, String text) {
        class_408 screen = new class_408();
        client.method_1507(screen);
        ((class_342) screen.method_25399()).method_1852(text);
        screen.method_25402(830, 442, 0);
        return screen;
    }
}
