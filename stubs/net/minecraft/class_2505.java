// Stand-in for Minecraft 1.21.1 NbtSizeTracker (yarn: nbt.NbtSizeTracker): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2505 {
    public static class_2505 method_53898() { return new class_2505(); }
}
