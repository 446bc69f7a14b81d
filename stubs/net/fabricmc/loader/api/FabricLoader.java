// Stand-in for Fabric Loader's API: the game dir, and the loader's part of the start, which calls
// the entrypoints that fabric.mod.json lists.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.standin.LoaderAgent;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path gameDir = Path.of(".");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return gameDir;
    }

    /** Calls the "main" entrypoints, then the "client" ones, with the given game dir. */
    public void launch(Path gameDir) throws Exception {
        this.gameDir = gameDir;
        JsonObject entrypoints = LoaderAgent.modJson().getAsJsonObject("entrypoints");
        // Only class-name entries work here; Fabric Loader also accepts adapter objects.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
