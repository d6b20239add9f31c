// Stand-in for Minecraft 1.21.1 DefaultAttributeRegistry (yarn: entity.attribute.DefaultAttributeRegistry): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    /** Fabric's FabricDefaultAttributeRegistry writes here too. */
    public static final Map<class_1299<? extends class_1309>, class_5132> DEFAULT_ATTRIBUTE_REGISTRY = new HashMap<>();
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        if (type == class_1299.field_6097) DEFAULT_ATTRIBUTE_REGISTRY.computeIfAbsent(type, t -> class_1657.method_26956().method_26866());
        return DEFAULT_ATTRIBUTE_REGISTRY.get(type);
    }
    public static boolean method_26875(class_1299<?> type) { return DEFAULT_ATTRIBUTE_REGISTRY.containsKey(type); }
}
