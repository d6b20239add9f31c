// Stand-in for Minecraft 1.21.1 EntityAttributeInstance (yarn: entity.attribute.EntityAttributeInstance): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> type;
    private double base;
    public class_1324(class_6880<class_1320> type, double base) { this.type = type; this.base = base; }
    public class_6880<class_1320> method_6198() { return type; }
    public double method_6201() { return base; }
    public void method_6192(double v) { base = v; }
    public double method_6194() { return base; }
}
