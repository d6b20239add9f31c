// Stand-in for Minecraft 1.21.1 Widget (yarn: client.gui.widget.Widget): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_8021 {
    void method_46421(int x);
    void method_46419(int y);
    int method_46426();
    int method_46427();
    int method_25368();
    int method_25364();
}
