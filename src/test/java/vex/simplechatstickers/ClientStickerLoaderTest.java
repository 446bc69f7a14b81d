/*
 * Checks that sticker packs are read from zip archives in the game dir's sticker-packs folder when
 * the client starts. Each pack becomes an entry of StickerRegistry.PACKS, and its textures are
 * registered in the texture manager. The archives are written with zip and then loaded by a full
 * StartTest.run. PACKS is static, so restorePacks trims it back to the built-in packs after each
 * test.
 */
package vex.simplechatstickers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientStickerLoaderTest {
    private final byte[] png = Files.readAllBytes(Path.of("src/main/resources/assets/simple-chat-stickers/textures/stickers/smilies/cry.png"));

    /**
     * Declared only because the field initializer can throw IOException, and Java requires every
     * constructor to declare it.
     */
    ClientStickerLoaderTest() throws IOException {
    }

    @AfterEach
    void restorePacks() {
        StickerRegistry.PACKS.keySet().retainAll(List.of("Smilies", "Memes"));
    }

    @Test
    void zipPacksLoadWhenTheClientStarts(@TempDir Path gameDir) throws Exception {
        zip(gameDir.resolve("sticker-packs/cats.zip"),
                "pack.json", "{\"name\": \"Cats\", \"stickers\": {\"b\": \"b.png\", \"a\": \"img/a.png\"}}",
                "img/a.png", png, "b.png", png);
        assertTrue(StartTest.run(gameDir).contains("Cats"));

        Map<String, class_2960> cats = StickerRegistry.PACKS.get("Cats");
        // Codes keep their pack.json order, b before a, wrapped in colons, and a nested path like
        // img/a.png loads too.
        assertEquals(List.of(":b:", ":a:"), List.copyOf(cats.keySet()));
        assertEquals(List.of(id("cats/b"), id("cats/a")), List.copyOf(cats.values()));
        assertEquals(List.copyOf(cats.values()), List.copyOf(textures().keySet()));
    }

    @Test
    void brokenArchivesSkipOnlyWhatTheyBreak(@TempDir Path gameDir) throws Exception {
        StartTest.run(gameDir);
        assertTrue(Files.isDirectory(gameDir.resolve("sticker-packs")));

        zip(gameDir.resolve("sticker-packs/a.zip"), "x.png", png);
        // Only ":Ok:" is expected from b.ZIP: the uppercase extension is accepted, the missing
        // file and the non-image are dropped, and "My Pack!" becomes the folder my_pack_ while the
        // code keeps its case.
        zip(gameDir.resolve("sticker-packs/b.ZIP"), "pack.json", "{\"name\": \"My Pack!\", \"stickers\": "
                + "{\"Ok\": \"ok.png\", \"gone\": \"gone.png\", \"bad\": \"bad.png\", \"after\": \"ok.png\"}}",
                "ok.png", png, "bad.png", "no image");
        zip(gameDir.resolve("sticker-packs/c.zip"), "pack.json", "{\"name\": \"Empty\"}");
        StartTest.run(gameDir);

        // a.zip has no pack.json and c.zip has no stickers, so neither adds a pack.
        assertEquals(List.of("Smilies", "Memes", "My Pack!"), List.copyOf(StickerRegistry.PACKS.keySet()));
        assertEquals(Map.of(":Ok:", id("my_pack_/ok")), StickerRegistry.PACKS.get("My Pack!"));
        assertEquals(List.of(id("my_pack_/ok")), List.copyOf(textures().keySet()));
    }

    private static class_2960 id(String path) {
        return new class_2960(SimpleChatStickers.MOD_ID, "external/" + path);
    }

    private static Map<class_2960, ?> textures() {
        return class_310.method_1551().method_1531().textures;
    }

    private static void zip(Path file, Object... entries) throws IOException {
        Files.createDirectories(file.getParent());
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                // Byte arrays are written as they are, anything else as its string's bytes.
                zip.write(entries[i + 1] instanceof byte[] bytes ? bytes : entries[i + 1].toString().getBytes());
            }
        }
    }
}
