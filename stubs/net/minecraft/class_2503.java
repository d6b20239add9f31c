// Stand-in for Minecraft 1.21.1 NbtLong (yarn: nbt.NbtLong): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2503 extends class_2514 {
    private final long value;
    private class_2503(long value) { this.value = value; }
    public static class_2503 method_23251(long value) { return new class_2503(value); }
    public Number number() { return value; }
    public byte method_10711() { return 4; }
    public String toString() { return value + "L"; }
}
