// Stand-in for Minecraft 1.21.1 VoxelShapes (yarn: util.shape.VoxelShapes): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_259 {
    private static final class_265 EMPTY = new class_265(), FULL = new class_265();
    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL; }
}
