/*
 * Draws sticker images over the chat after class_338.method_1805 finishes. For each line in
 * field_2064 it flattens the text and checks it against every pack. For each pack, the first code
 * of that pack found in the line is drawn as a 70x70 image at a row position derived from the line
 * index and the scroll value field_2066. Nothing is drawn when chat is closed and method_23677 is
 * true, or when the option opacity is zero or less. Lines aged 190 ticks or more are also skipped
 * while chat is closed.
 */
package vex.simplechatstickers.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vex.simplechatstickers.StickerRegistry;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public abstract class ChatHudMixin {

    @Shadow @Final private List<class_303.class_7590> field_2064;
    @Shadow private int field_2066;
    @Shadow protected abstract boolean method_1819();
    @Shadow protected abstract boolean method_23677();

    @Inject(method = "method_1805", at = @At("TAIL"))
    private void onRender(class_332 context, int currentTick, int mouseX, int mouseY, CallbackInfo ci) {
        if (field_2064 == null || field_2064.isEmpty()) return;

        boolean isChatOpen = this.method_1819();
        // With chat open, stickers are drawn whatever method_23677 returns.
        if (!isChatOpen && this.method_23677()) {
            return;
        }

        // This option value is used as the alpha for every sticker drawn this frame.
        float opacity = class_310.method_1551().field_1690.method_42542().method_41753().floatValue();
        if (opacity <= 0.0F) return;

        int height = context.method_51443();
        // Rows are measured up from 40 units above the bottom of context.method_51443().
        int chatBottomY = height - 40;

        int lineCount = 0;

        for (class_303.class_7590 line : field_2064) {
            int messageAge = currentTick - line.comp_895();

            // Если чат закрыт и сообщению 190 тиков или больше — стикер не рисуем.
            if (!isChatOpen && messageAge >= 190) {
                // lineCount still advances for skipped lines, so the lines after them keep their
                // row index.
                lineCount++;
                continue;
            }

            StringBuilder sb = new StringBuilder();
            // Collects every code point of comp_896 and drops the styles, so a code split across
            // differently styled pieces still matches.
            line.comp_896().accept((index, style, codePoint) -> {
                sb.appendCodePoint(codePoint);
                return true;
            });
            String messageText = sb.toString();

            for (Map<String, class_2960> pack : StickerRegistry.PACKS.values()) {
                for (Map.Entry<String, class_2960> entry : pack.entrySet()) {
                    String stickerCode = entry.getKey();
                    class_2960 texture = entry.getValue();

                    if (messageText.contains(stickerCode)) {

                        // Subtracting the scroll offset gives the on-screen row, and only rows 0
                        // to 21 are drawn. Example: lineCount 5 with field_2066 2 gives row 3.
                        int visualLineIndex = lineCount - field_2066;

                        if (visualLineIndex >= 0 && visualLineIndex < 22) {
                            int x = 5;
                            // Rows are 9 units apart, and the image is lifted a further 35. With
                            // height 240 and row 3, y = 200 - 27 - 35 = 138.
                            int y = chatBottomY - (visualLineIndex * 9) - 35;

                            // The shader color is reset to opaque afterwards so later rendering is
                            // not tinted by the sticker alpha.
                            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, opacity);
                            context.method_51448().method_22903();
                            context.method_51448().method_46416(0, 0, 110);

                            context.method_25293(texture, x, y, 70, 70, 0.0F, 0.0F, 128, 128, 128, 128);

                            context.method_51448().method_22909();
                            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                        }

                        // break leaves only the current pack's loop. Other packs are still
                        // checked, so a line holding codes from two packs draws two images at the
                        // same spot.
                        break;
                    }
                }
            }
            lineCount++;
        }
    }
}
