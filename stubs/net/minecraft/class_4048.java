// Stand-in for Minecraft 1.21.1 EntityDimensions (yarn: entity.EntityDimensions): host code for running the mod, not the mod's own.
package net.minecraft;

public record class_4048(float comp_2185, float comp_2186, float comp_2187) {
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, height * 0.85f); }
    public class_238 method_30757(double x, double y, double z) {
        double w = comp_2185 / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + comp_2186, z + w);
    }
}
