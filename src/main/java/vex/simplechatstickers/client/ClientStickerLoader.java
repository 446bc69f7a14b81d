/*
 * Reads sticker packs from zip archives in a sticker-packs folder under the game directory, turns
 * each listed image into a class_1043 handed to the client, and adds its code to
 * StickerRegistry.PACKS. It is called with the client instance from MinecraftClientMixin. Each
 * archive needs a root pack.json with a name string and a stickers object that maps codes to entry
 * paths. A failure in one archive is printed and the loop goes on with the next.
 */
package vex.simplechatstickers.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import vex.simplechatstickers.SimpleChatStickers;
import vex.simplechatstickers.StickerRegistry;

@Environment(EnvType.CLIENT)
public class ClientStickerLoader {

    public static void loadExternalPacks(class_310 client) {
        Path packsDir = FabricLoader.getInstance().getGameDir().resolve("sticker-packs");

        // The folder is created when absent; if creation fails, nothing is loaded at all.
        if (!Files.exists(packsDir)) {
            try {
                Files.createDirectories(packsDir);
            } catch (Exception e) {
                System.err.println("[SimpleChatStickers] Не удалось создать папку стикеров: " + e.getMessage());
                return;
            }
        }

        // Names ending in .zip in any letter case are taken. listFiles returns null when the path
        // can't be listed as a directory, hence the null check.
        File[] zipFiles = packsDir.toFile().listFiles((dir, name) -> name.toLowerCase().endsWith(".zip"));
        if (zipFiles == null) return;

        for (File zipFile : zipFiles) {
            try (ZipFile zip = new ZipFile(zipFile)) {
                // getEntry matches the exact entry name, so pack.json must sit at the archive root
                // and not inside a subfolder.
                ZipEntry jsonEntry = zip.getEntry("pack.json");
                if (jsonEntry == null) {
                    System.err.println("[SimpleChatStickers] Пропущен архив " + zipFile.getName() + ": отсутствует pack.json");
                    continue;
                }

                try (InputStreamReader reader = new InputStreamReader(zip.getInputStream(jsonEntry))) {
                    // A non-object root, or a missing name or stickers key, throws here or on the
                    // next lines and lands in the outer catch, which skips the whole archive.
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    String packName = json.get("name").getAsString();
                    JsonObject stickers = json.getAsJsonObject("stickers");

                    // Lower-cases the name and replaces every character outside a-z, 0-9,
                    // underscore, dot and hyphen with an underscore, so "My Pack!" becomes
                    // "my_pack_", for use in the path of dynamicIdentifier.
                    String safePackNamespace = packName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_");

                    for (Map.Entry<String, JsonElement> entry : stickers.entrySet()) {
                        String stickerCode = entry.getKey();
                        String imagePath = entry.getValue().getAsString();

                        // imagePath is an entry name from the archive root; a missing image is
                        // printed and only that sticker is skipped.
                        ZipEntry imgEntry = zip.getEntry(imagePath);
                        if (imgEntry == null) {
                            System.err.println("[SimpleChatStickers] Файл " + imagePath + " не найден в архиве " + zipFile.getName());
                            continue;
                        }

                        try (InputStream imgStream = zip.getInputStream(imgEntry)) {
                            // A decoding failure throws out of the sticker loop and ends this
                            // archive, but stickers added before it stay in the registry.
                            class_1011 nativeImage = class_1011.method_4309(imgStream);
                            class_1043 texture = new class_1043(nativeImage);

                            // Codes that differ only in letter case or in replaced characters,
                            // such as Smile and smile, give the same path, so both registry
                            // entries point at one id.
                            String safeCodePath = stickerCode.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_");

                            // Example: pack "My Pack!" with code "Wave" gives the path
                            // external/my_pack_/wave under MOD_ID.
                            class_2960 dynamicIdentifier = new class_2960(SimpleChatStickers.MOD_ID, "external/" + safePackNamespace + "/" + safeCodePath);

                            // The texture is handed to the client before the registry entry is
                            // added, so no code becomes visible to the chat classes without its
                            // texture.
                            client.method_1531().method_4616(dynamicIdentifier, texture);

                            // The raw packName, not the sanitized one, is the key. An external
                            // pack named Smilies or Memes therefore merges into that built-in
                            // pack, and its equal codes replace the built-in ones.
                            StickerRegistry.PACKS.computeIfAbsent(packName, k -> new LinkedHashMap<>())
                                    .put(":" + stickerCode + ":", dynamicIdentifier);
                        }
                    }
                    System.out.println("[SimpleChatStickers] Успешно загружен пак: " + packName);
                }
            } catch (Exception e) {
                // Reports unreadable zips, bad JSON and image errors alike, then continues with
                // the next archive.
                System.err.println("[SimpleChatStickers] Ошибка при чтении архива " + zipFile.getName() + ": " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
