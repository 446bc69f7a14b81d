// Stand-in for Fabric Loader's main entrypoint type (the loader can't be had here).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
