// Stand-in for Minecraft 1.21.1 AttributeContainer (yarn: entity.attribute.AttributeContainer): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_5131 {
    private final class_5132 defaults;

    public class_5131(class_5132 defaults) { this.defaults = java.util.Objects.requireNonNull(defaults, "no default attributes"); }
    public double method_26852(class_6880<class_1320> attribute) { return defaults.method_26862(attribute); }
}
