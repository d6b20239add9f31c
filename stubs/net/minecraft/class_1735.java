// Stand-in for Minecraft 1.21.1 Slot (yarn: screen.slot.Slot): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1735 {
    public class_1735(class_1263 inventory, int index, int x, int y) {}
}
