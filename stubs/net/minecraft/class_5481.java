// Stand-in for Minecraft's ordered text: text visited char by char.
package net.minecraft;

public interface class_5481 {
    boolean accept(class_5224 visitor);

    static class_5481 of(String text) {
        return visitor -> {
            for (int index = 0; index < text.length(); index += Character.charCount(text.codePointAt(index))) {
                if (!visitor.accept(index, class_2583.field_24360, text.codePointAt(index))) return false;
            }
            return true;
        };
    }
}
