/*
 * Adds a sticker picker to the chat screen: a toggle button added in method_25426, a panel drawn
 * after method_25394, and click handling at the head of method_25402. The panel layout is a
 * 230x170 box above the bottom-right corner, a row of pack tabs, then a grid of 32-unit icons. The
 * render and click methods each compute this layout separately, so the two must be changed
 * together. Clicking an icon appends its code to the input text, adds the message to history,
 * sends it as a chat message or command, and closes the screen.
 */
package vex.simplechatstickers.client.mixin;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vex.simplechatstickers.StickerRegistry;

@Environment(EnvType.CLIENT)
@Mixin(class_408.class)
public abstract class ChatScreenMixin extends class_437 {

    @Shadow protected class_342 field_2382;

    /**
     * Each new chat screen instance starts with the panel closed.
     */
    @Unique private boolean stickerMenuOpen = false;
    /**
     * Selected pack name. It stays null only when the registry is empty, in which case no icons
     * are drawn or clickable.
     */
    @Unique private String currentPack = null;

    protected ChatScreenMixin(class_2561 title) { super(title); }

    @Inject(method = "method_25426", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        // The button is 20x20, placed 24 from the right edge and 38 from the bottom.
        // onMouseClicked repeats these bounds when it checks for a click on the button.
        int buttonX = this.field_22789 - 24;
        int buttonY = this.field_22790 - 38;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("☻"), button -> {
            stickerMenuOpen = !stickerMenuOpen;
            this.method_25395(field_2382);
        }).method_46434(buttonX, buttonY, 20, 20).method_46431());

        if (!StickerRegistry.PACKS.isEmpty()) {
            // Selects the first pack in insertion order, which is the built-in Smilies because the
            // static block registers it first.
            currentPack = StickerRegistry.PACKS.keySet().iterator().next();
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!stickerMenuOpen) return;

        int menuWidth = 230;
        int menuHeight = 170;
        // The panel's right edge is 4 from the screen edge and its bottom is 40 above the screen
        // bottom. Example: width 480 and height 270 give startX 246 and startY 60.
        int startX = this.field_22789 - menuWidth - 4;
        int startY = this.field_22790 - 40 - menuHeight;

        context.method_25294(startX, startY, startX + menuWidth, startY + menuHeight, 0xBB000000);

        int tabX = startX + 5;
        int tabY = startY + 5;
        for (String packName : StickerRegistry.PACKS.keySet()) {
            // Tabs advance by text width plus 10 and never wrap, so a long list of packs runs past
            // the panel edge.
            int color = packName.equals(currentPack) ? 0xFFFFAA : 0xAAAAAA;
            context.method_25303(this.field_22793, packName, tabX, tabY, color);
            tabX += this.field_22793.method_1727(packName) + 10;
        }

        // A thin line at startY + 16 separates the tabs from the icons, below the tab text drawn
        // at startY + 5.
        context.method_25294(startX + 4, startY + 16, startX + menuWidth - 4, startY + 17, 0x55FFFFFF);

        if (currentPack != null && StickerRegistry.PACKS.containsKey(currentPack)) {
            int xOffset = 5;
            int yOffset = 22;
            int iconSize = 32;

            Map<String, class_2960> currentStickers = StickerRegistry.PACKS.get(currentPack);
            // Icons step 37 units to the right, and a new row starts when the next icon would pass
            // menuWidth. With 230, x offsets are 5, 42, 79, 116, 153 and 190, so there are six
            // icons per row and rows at y offsets 22, 59, 96 and 133.
            for (Map.Entry<String, class_2960> entry : currentStickers.entrySet()) {
                context.method_25290(entry.getValue(), startX + xOffset, startY + yOffset, 0, 0, iconSize, iconSize, iconSize, iconSize);
                xOffset += iconSize + 5;
                if (xOffset + iconSize > menuWidth) {
                    xOffset = 5;
                    yOffset += iconSize + 5;
                }
            }
        }
    }

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Only a left click (button 0) with the panel open is handled; any other click falls
        // through to the screen's own handling.
        if (!stickerMenuOpen || button != 0) return;

        int menuWidth = 230;
        int menuHeight = 170;
        int startX = this.field_22789 - menuWidth - 4;
        int startY = this.field_22790 - 40 - menuHeight;

        // A click outside the menu closes it and is then handled by the screen as usual. A click on
        // the toggle button is left to the button, which closes the menu itself.
        if (mouseX < startX || mouseX > startX + menuWidth || mouseY < startY || mouseY > startY + menuHeight) {
            // If the flag were cleared here as well, the button's own toggle would flip it
            // straight back to open.
            boolean onToggleButton = mouseX >= this.field_22789 - 24 && mouseX < this.field_22789 - 4
                    && mouseY >= this.field_22790 - 38 && mouseY < this.field_22790 - 18;
            if (!onToggleButton) stickerMenuOpen = false;
            return;
        }

        int tabX = startX + 5;
        int tabY = startY + 5;
        for (String packName : StickerRegistry.PACKS.keySet()) {
            int tabWidth = this.field_22793.method_1727(packName);
            // A tab's hit box is its text width by 10 high, matching the spacing used when
            // drawing. A hit selects that pack and consumes the click.
            if (mouseX >= tabX && mouseX <= tabX + tabWidth && mouseY >= tabY && mouseY <= tabY + 10) {
                currentPack = packName;
                cir.setReturnValue(true);
                return;
            }
            tabX += tabWidth + 10;
        }

        if (currentPack != null && StickerRegistry.PACKS.containsKey(currentPack)) {
            int xOffset = 5;
            int yOffset = 22;
            int iconSize = 32;

            // Uses the same stepping as onRender so the hit boxes line up with the drawn icons.
            for (Map.Entry<String, class_2960> entry : StickerRegistry.PACKS.get(currentPack).entrySet()) {
                int iconX = startX + xOffset;
                int iconY = startY + yOffset;

                if (mouseX >= iconX && mouseX <= iconX + iconSize && mouseY >= iconY && mouseY <= iconY + iconSize) {
                    String stickerCode = entry.getKey(); // Код стикера, например, ":cat_happy:"

                    String currentText = this.field_2382.method_1882();
                    String fullMessage;

                    // Adds a single space unless the text is empty or already ends in one: "hi"
                    // and "hi " both give "hi :cake:".
                    if (currentText.isEmpty()) {
                        fullMessage = stickerCode;
                    } else if (currentText.endsWith(" ")) {
                        fullMessage = currentText + stickerCode;
                    } else {
                        fullMessage = currentText + " " + stickerCode;
                    }

                    class_310 client = class_310.method_1551();
                    // Without field_1724, nothing is sent and the screen stays open, but the click
                    // is still consumed below.
                    if (client != null && client.field_1724 != null) {
                        // Добавляем историю отправки (чтобы стрелки вверх/вниз работали в чате)
                        client.field_1705.method_1743().method_1803(fullMessage);

                        // Если это команда (начинается с "/"), отправляем как команду
                        if (fullMessage.startsWith("/")) {
                            // Drops only the leading slash, so "/say :cake:" is passed to
                            // method_45730 as "say :cake:".
                            String commandWithoutSlash = fullMessage.substring(1);
                            client.field_1724.field_3944.method_45730(commandWithoutSlash);
                        }
                        // Иначе отправляем как обычное сообщение
                        else {
                            client.field_1724.field_3944.method_45729(fullMessage);
                        }

                        // Закрываем экран чата
                        client.method_1507(null);
                    }

                    cir.setReturnValue(true);
                    return;
                }

                xOffset += iconSize + 5;
                if (xOffset + iconSize > menuWidth) {
                    xOffset = 5;
                    yOffset += iconSize + 5;
                }
            }
        }
        // Clicks inside the panel that hit no tab or icon are consumed too, so they never reach
        // the input or widgets underneath.
        cir.setReturnValue(true);
    }
}
