// Stand-in for Minecraft 1.21.1 MathHelper (yarn: util.math.MathHelper): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_3532 {
    public static int method_15357(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static float method_15374(float v) { return (float) Math.sin(v); }
    public static float method_15362(float v) { return (float) Math.cos(v); }
}
