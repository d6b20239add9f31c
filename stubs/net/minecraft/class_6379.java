// Stand-in for Minecraft 1.21.1 Selectable (yarn: client.gui.Selectable): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_6379 {
    default boolean method_37303() { return true; }
}
