// Stand-in for Minecraft 1.21.1 EntityModelLoader (yarn: client.render.entity.model.EntityModelLoader): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Bakes a fresh part tree for a known layer: the named parts of the layer's model, without geometry. */
public class class_5599 {
    private static final List<String> PLAYER = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg",
            "left_leg", "ear", "cloak", "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket");
    private final Map<class_5601, List<String>> field_27542 = Map.of(class_5602.field_27577, PLAYER, class_5602.field_27581, PLAYER);

    public class_630 method_32072(class_5601 layer) {
        List<String> names = field_27542.get(layer);
        if (names == null) throw new IllegalArgumentException("No model for layer " + layer);
        Map<String, class_630> children = new LinkedHashMap<>();
        for (String n : names) children.put(n, new class_630(List.of(), Map.of()));
        return new class_630(List.of(), children);
    }
}
