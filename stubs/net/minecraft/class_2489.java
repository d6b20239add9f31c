// Stand-in for Minecraft 1.21.1 NbtDouble (yarn: nbt.NbtDouble): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2489 extends class_2514 {
    private class_2489(double value) { super(value, 6, "d"); }
    public static class_2489 method_23241(double value) { return new class_2489(value); }
}
