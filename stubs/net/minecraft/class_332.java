// Stand-in for Minecraft 1.21.1 DrawContext (yarn: client.gui.DrawContext): host code for running the mod, not the mod's own.
package net.minecraft;

/** There is no renderer in the host: every draw call is accepted and draws nothing. */
public class class_332 {
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {}
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_51427(class_1799 stack, int x, int y) {}
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {}
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {}
}
