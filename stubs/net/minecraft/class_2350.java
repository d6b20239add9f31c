// Stand-in for Minecraft 1.21.1 Direction (yarn: util.math.Direction): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int x, y, z;
    class_2350(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int method_10148() { return x; }
    public int method_10164() { return y; }
    public int method_10165() { return z; }
    /** fromRotation: the horizontal direction a yaw faces. */
    public static class_2350 method_10150(double yaw) {
        class_2350[] h = {field_11035, field_11039, field_11043, field_11034};
        return h[class_3532.method_15357(yaw / 90.0 + 0.5) & 3];
    }
}
