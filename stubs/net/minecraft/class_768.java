// Stand-in for Minecraft 1.21.1 Rect2i (yarn: client.util.math.Rect2i): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_768 {
    public class_768(int x, int y, int width, int height) {}
}
