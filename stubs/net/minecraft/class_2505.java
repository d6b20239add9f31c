// Stand-in for Minecraft 1.21.1 NbtSizeTracker (yarn: nbt.NbtSizeTracker): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2505 {
    private final long maxBytes;
    public class_2505(long maxBytes, int maxDepth) { this.maxBytes = maxBytes; }
    public static class_2505 method_53898() { return new class_2505(Long.MAX_VALUE, 512); }
    public static class_2505 method_53899(long maxBytes) { return new class_2505(maxBytes, 512); }
}
