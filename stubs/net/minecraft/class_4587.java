// Stand-in for Minecraft 1.21.1 MatrixStack (yarn: client.util.math.MatrixStack): host code for running the mod, not the mod's own.
package net.minecraft;

/** Nothing draws in the host, so no matrix is kept: pushes, pops and translations change nothing. */
public class class_4587 {
    public void method_46416(float x, float y, float z) {}

    public void method_22903() {}

    public void method_22909() {}
}
