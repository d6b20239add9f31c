// Stand-in for Minecraft 1.21.1 ScreenHandlerFactory (yarn: screen.ScreenHandlerFactory): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
