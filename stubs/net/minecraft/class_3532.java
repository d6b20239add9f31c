// Stand-in for Minecraft 1.21.1 MathHelper (yarn: util.math.MathHelper): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_3532 {
    public static int method_15357(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static float method_15374(float v) { return (float) Math.sin(v); }
    public static float method_15362(float v) { return (float) Math.cos(v); }
    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_15363(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double method_15350(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
    public static float method_15393(float deg) { float f = deg % 360f; if (f >= 180f) f -= 360f; if (f < -180f) f += 360f; return f; }
    public static float method_15355(float v) { return (float) Math.sqrt(v); }
}
