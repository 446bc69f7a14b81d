package vex.simplechatstickers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_408;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class StartTest {

    /** Runs the start on a game dir with the given input lines and returns all it prints. */
    static String run(Path gameDir, String... lines) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The input lines are joined with newlines, so the last one has no trailing newline.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        // Errors go to the same capture, so stack traces show up in the returned text.
        System.setErr(System.out);
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    @Test
    void startLogsTheGreetingWithAllMixinsWoven(@TempDir Path gameDir) throws Exception {
        assertTrue(run(gameDir).contains("Hello Fabric world!"));

        Set<String> woven = new TreeSet<>();
        for (Class<?> target : List.of(class_310.class, class_338.class, class_408.class)) {
            for (Method method : target.getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                // Mixin marks each merged method with MixinMerged naming its mixin class, and the
                // regex keeps only the simple name.
                if (merged != null) woven.add(merged.mixin().replaceAll(".*\\.", ""));
            }
        }
        assertEquals(Set.of("ChatHudMixin", "ChatListenerMixin", "ChatScreenMixin", "MinecraftClientMixin"), woven);
    }

    @Test
    void builtInPacksAreSmiliesThenMemesWithShippedTextures() {
        assertEquals(List.of("Smilies", "Memes"), List.copyOf(StickerRegistry.PACKS.keySet()));
        // Sizes 7 and 10, which the menu tests count again.
        assertEquals(List.of(7, 10), StickerRegistry.PACKS.values().stream().map(pack -> pack.size()).toList());
        StickerRegistry.PACKS.values().forEach(pack -> pack.forEach((code, texture) -> {
            assertTrue(code.matches(":\\w+:"), code);
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), code);
        }));
    }
}
