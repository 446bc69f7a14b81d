/*
 * Rewrites an incoming chat message at the head of class_338.method_44811. The first registered
 * code found in its plain text is surrounded by line breaks and colored, so the chat gains
 * vertical room where ChatHudMixin draws the image. The text before and after the code gets the
 * original message's top-level style. Only plain strings are copied, so any styling nested inside
 * the original is not carried over.
 */
package vex.simplechatstickers.client.mixin;

import java.util.Map;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_338;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import vex.simplechatstickers.StickerRegistry;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class ChatListenerMixin {

    /**
     * With argsOnly at HEAD, the returned value replaces the message argument before the method
     * body reads it.
     */
    @ModifyVariable(method = "method_44811", at = @At("HEAD"), argsOnly = true)
    private class_2561 replaceStickerCode(class_2561 message) {
        String content = message.getString();

        // Packs and codes are tried in registry order, and the method returns at the first match.
        // Only one occurrence of one code is expanded per message; any later ones stay as plain
        // text.
        for (Map<String, class_2960> pack : StickerRegistry.PACKS.values()) {
            for (String code : pack.keySet()) {
                if (content.contains(code)) {
                    // Вертикальный спейсер: используем Enter, чтобы чат поднялся
                    String spacing = "\n\n\n\n ";

                    class_5250 result = class_2561.method_43473();

                    // Limit 2 splits at the first occurrence only, and Pattern.quote makes the
                    // code literal. For "hi :cake: there", parts are "hi " and " there".
                    String[] parts = content.split(Pattern.quote(code), 2);

                    // Первая часть (текст до кода)
                    result.method_10852(class_2561.method_43470(parts[0]).method_10862(message.method_10866()));

                    // Сам код стикера, окружённый переносами строк
                    result.method_10852(class_2561.method_43470(spacing + code + spacing)
                            .method_27692(class_124.field_1063));

                    // Вторая часть (текст после кода)
                    if (parts.length > 1) {
                        // parts[1] is empty when the code ends the message, which appends an empty
                        // piece.
                        result.method_10852(class_2561.method_43470(parts[1]).method_10862(message.method_10866()));
                    }

                    return result;
                }
            }
        }
        // Messages without any registered code pass through unchanged.
        return message;
    }
}
