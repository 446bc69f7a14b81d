/*
 * Common entry point: at mod initialization it only writes a greeting to a logger named after
 * MOD_ID, the same id other classes use when building class_2960 values.
 */
package vex.simplechatstickers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleChatStickers implements ModInitializer {
    public static final String MOD_ID = "simple-chat-stickers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
