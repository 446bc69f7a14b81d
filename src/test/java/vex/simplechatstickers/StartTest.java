package vex.simplechatstickers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_408;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class StartTest {

    @Test
    void startLogsTheGreetingWithAllMixinsWoven(@TempDir Path gameDir) throws Exception {
        assertTrue(Start.run(gameDir).contains("Hello Fabric world!"));

        Set<String> woven = new TreeSet<>();
        for (Class<?> target : List.of(class_310.class, class_338.class, class_408.class)) {
            for (Method method : target.getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) woven.add(merged.mixin().replaceAll(".*\\.", ""));
            }
        }
        assertEquals(Set.of("ChatHudMixin", "ChatListenerMixin", "ChatScreenMixin", "ExampleClientMixin"), woven);
    }

    @Test
    void builtInPacksAreSmiliesThenMemesWithShippedTextures() {
        assertEquals(List.of("Smilies", "Memes"), List.copyOf(StickerRegistry.PACKS.keySet()));
        assertEquals(7, StickerRegistry.PACKS.get("Smilies").size());
        assertEquals(10, StickerRegistry.PACKS.get("Memes").size());
        for (Map<String, class_2960> pack : StickerRegistry.PACKS.values()) {
            pack.forEach((code, texture) -> {
                assertTrue(code.matches(":\\w+:"), code);
                assertEquals(SimpleChatStickers.MOD_ID, texture.namespace());
                assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), code);
            });
        }
    }
}
