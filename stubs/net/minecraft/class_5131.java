// Stand-in for Minecraft 1.21.1 AttributeContainer (yarn: entity.attribute.AttributeContainer): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final class_5132 defaults;
    private final Map<class_1320, class_1324> custom = new HashMap<>();

    public class_5131(class_5132 defaults) { this.defaults = java.util.Objects.requireNonNull(defaults, "no default attributes"); }
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        class_1320 a = attribute.comp_349();
        if (!defaults.values.containsKey(a)) return null;
        return custom.computeIfAbsent(a, k -> new class_1324(attribute, defaults.values.get(k)));
    }
    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 i = custom.get(attribute.comp_349());
        return i != null ? i.method_6194() : defaults.method_26862(attribute);
    }
    public boolean method_27306(class_6880<class_1320> attribute) { return defaults.values.containsKey(attribute.comp_349()); }
}
