// Stand-in for Minecraft 1.21.1 MatrixStack (yarn: client.util.math.MatrixStack): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of translate/scale entries (x, y, z, sx, sy, sz); rotations are not tracked since nothing draws. */
public class class_4587 {
    private final Deque<float[]> field_20898 = new ArrayDeque<>();

    public class_4587() {
        field_20898.add(new float[]{0, 0, 0, 1, 1, 1});
    }

    public void method_46416(float x, float y, float z) {
        float[] e = field_20898.getLast();
        e[0] += x * e[3]; e[1] += y * e[4]; e[2] += z * e[5];
    }

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    public void method_22905(float x, float y, float z) {
        float[] e = field_20898.getLast();
        e[3] *= x; e[4] *= y; e[5] *= z;
    }

    public void method_22903() { field_20898.addLast(field_20898.getLast().clone()); }

    public void method_22909() { field_20898.removeLast(); }

    public boolean method_22911() { return field_20898.size() == 1; }
}
