// Stand-in for Minecraft's texture manager: each texture under its id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1043> textures = new LinkedHashMap<>();

    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }
}
