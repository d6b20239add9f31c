// Stand-in for Minecraft 1.21.1 Drawable (yarn: client.gui.Drawable): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
