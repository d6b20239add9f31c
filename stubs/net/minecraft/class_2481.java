// Stand-in for Minecraft 1.21.1 NbtByte (yarn: nbt.NbtByte): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2481 extends class_2514 {
    private final byte value;
    private class_2481(byte value) { this.value = value; }
    public static class_2481 method_23233(byte value) { return new class_2481(value); }
    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }
    public Number number() { return value; }
    public byte method_10711() { return 1; }
    public String toString() { return value + "b"; }
}
