/*
 * Client entry point that does nothing at initialization; external packs are loaded by
 * MinecraftClientMixin instead.
 */
package vex.simplechatstickers.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SimpleChatStickersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
