// Stand-in for Minecraft 1.21.1 NbtByte (yarn: nbt.NbtByte): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2481 extends class_2514 {
    private class_2481(byte value) { super(value, 1, "b"); }
    public static class_2481 method_23233(byte value) { return new class_2481(value); }
    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }
}
