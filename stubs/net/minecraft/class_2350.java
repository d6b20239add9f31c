// Stand-in for Minecraft 1.21.1 Direction (yarn: util.math.Direction): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_2350 {
    field_11036(0, 1, 0);

    private final int x, y, z;
    class_2350(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10148() { return x; }
    public int method_10164() { return y; }
    public int method_10165() { return z; }
}
