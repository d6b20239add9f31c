// Stand-in for Minecraft 1.21.1 NbtShort (yarn: nbt.NbtShort): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2516 extends class_2514 {
    private class_2516(short value) { super(value, 2, "s"); }
    public static class_2516 method_23254(short value) { return new class_2516(value); }
}
