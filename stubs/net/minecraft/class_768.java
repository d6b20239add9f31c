// Stand-in for Minecraft 1.21.1 Rect2i (yarn: client.util.math.Rect2i): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_768 {
    private int field_4145, field_4144, field_4143, field_4142;

    public class_768(int x, int y, int width, int height) {
        this.field_4145 = x; this.field_4144 = y; this.field_4143 = width; this.field_4142 = height;
    }

    public int method_3321() { return field_4145; }
    public int method_3322() { return field_4144; }
    public int method_3319() { return field_4143; }
    public int method_3320() { return field_4142; }
    public boolean method_3318(int x, int y) {
        return x >= field_4145 && x <= field_4145 + field_4143 && y >= field_4144 && y <= field_4144 + field_4142;
    }
}
