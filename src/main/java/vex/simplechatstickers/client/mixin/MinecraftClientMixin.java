package vex.simplechatstickers.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vex.simplechatstickers.client.ClientStickerLoader;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {

   /**
    * Injected at the head of method_1514, when the client is built and has a texture manager: the
    * external sticker packs are loaded here.
    */
   @Inject(at = @At("HEAD"), method = "method_1514")
   private void init(CallbackInfo info) {
      // The cast goes through Object because the mixin class does not extend class_310; once woven
      // in, this is the class_310 instance.
      ClientStickerLoader.loadExternalPacks((class_310) (Object) this);
   }
}
