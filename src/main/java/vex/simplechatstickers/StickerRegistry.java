/*
 * Holds the sticker table shared by the loader, the chat HUD, the chat listener and the chat
 * screen: pack name, then code, then class_2960. A static block fills two built-in packs, Smilies
 * and Memes, before any other use, and external packs are later added into the same map.
 */
package vex.simplechatstickers;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class StickerRegistry {
    /**
     * LinkedHashMap keeps packs, and the codes within each pack, in insertion order. That order
     * sets the tab and icon order in the picker and the order in which codes are tried against
     * chat text.
     */
    public static final Map<String, Map<String, class_2960>> PACKS = new LinkedHashMap<>();

    static {
        register("Smilies", "winking", "textures/stickers/smilies/winking.png");
        register("Smilies", "laughing", "textures/stickers/smilies/laughing.png");
        register("Smilies", "tongue", "textures/stickers/smilies/tongue.png");
        register("Smilies", "funny", "textures/stickers/smilies/funny.png");
        register("Smilies", "wicked", "textures/stickers/smilies/wicked.png");
        register("Smilies", "scared", "textures/stickers/smilies/scared.png");
        register("Smilies", "cry", "textures/stickers/smilies/cry.png");

        register("Memes", "cat_tongue", "textures/stickers/memes/cat_tongue.png");
        register("Memes", "yeah", "textures/stickers/memes/yeah.png");
        register("Memes", "yeaah", "textures/stickers/memes/yeaah.png");
        register("Memes", "heheh", "textures/stickers/memes/heheh.png");
        register("Memes", "cat_happy", "textures/stickers/memes/cat_happy.png");
        register("Memes", "cake", "textures/stickers/memes/cake.png");
        register("Memes", "smirk", "textures/stickers/memes/smirk.png");
        register("Memes", "smirk_2", "textures/stickers/memes/smirk_2.png");
        register("Memes", "military", "textures/stickers/memes/military.png");
        register("Memes", "suspicion", "textures/stickers/memes/suspicion.png");
    }

    /**
     * The code is wrapped in colons, so "winking" is stored under ":winking:", the form typed in
     * chat. computeIfAbsent creates the pack map on first use, and a repeated code in the same
     * pack replaces the earlier entry.
     */
    private static void register(String pack, String code, String path) {
        PACKS.computeIfAbsent(pack, k -> new LinkedHashMap<>())
                .put(":" + code + ":", new class_2960(SimpleChatStickers.MOD_ID, path));
    }
}
