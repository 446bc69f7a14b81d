// Stand-in for Minecraft's text formatting (the game can't be had here).
package net.minecraft;

public enum class_124 {
    field_1063
}
