// Stand-in for Minecraft's text style: the stand-in draws no styles.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583();
}
