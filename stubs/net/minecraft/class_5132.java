// Stand-in for Minecraft 1.21.1 DefaultAttributeContainer (yarn: entity.attribute.DefaultAttributeContainer): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> values;
    class_5132(Map<class_1320, Double> values) { this.values = values; }

    public double method_26862(class_6880<class_1320> attribute) {
        Double v = values.get(attribute.comp_349());
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349());
        return v;
    }
    public static class_5133 method_26861() { return new class_5133(); }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();
        public class_5133 method_26867(class_6880<class_1320> attribute) { values.put(attribute.comp_349(), attribute.comp_349().method_6169()); return this; }
        public class_5133 method_26868(class_6880<class_1320> attribute, double base) { values.put(attribute.comp_349(), base); return this; }
        /**
         * Copies the values, so this builder stays usable, whereas Minecraft's builder throws on
         * any change after building.
         */
        public class_5132 method_26866() { return new class_5132(new HashMap<>(values)); }
    }
}
