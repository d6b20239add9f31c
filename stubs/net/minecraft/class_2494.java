// Stand-in for Minecraft 1.21.1 NbtFloat (yarn: nbt.NbtFloat): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2494 extends class_2514 {
    private class_2494(float value) { super(value, 5, "f"); }
    public static class_2494 method_23244(float value) { return new class_2494(value); }
}
