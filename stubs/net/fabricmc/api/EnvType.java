// Stand-in for Fabric Loader's side type.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
