// Stand-in for Minecraft's chat line: one visible line, with the tick it was added.
package net.minecraft;

public class class_303 {
    public record class_7590(int comp_895, class_5481 comp_896) {}
}
