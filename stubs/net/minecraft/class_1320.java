// Stand-in for Minecraft 1.21.1 EntityAttribute (yarn: entity.attribute.EntityAttribute): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    protected class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }
    public double method_6169() { return fallback; }
    public String toString() { return translationKey; }
}
