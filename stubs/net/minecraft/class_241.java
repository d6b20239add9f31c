// Stand-in for Minecraft 1.21.1 Vec2f (yarn: util.math.Vec2f): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_241 {
    public static final class_241 field_1340 = new class_241(0f, 0f);
    public final float field_1343, field_1342;
    public class_241(float x, float y) { field_1343 = x; field_1342 = y; }
}
