// Stand-in for Minecraft 1.21.1 NbtDouble (yarn: nbt.NbtDouble): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2489 extends class_2514 {
    private final double value;
    private class_2489(double value) { this.value = value; }
    public static class_2489 method_23241(double value) { return new class_2489(value); }
    public Number number() { return value; }
    public byte method_10711() { return 6; }
    public String toString() { return value + "d"; }
}
