// Stand-in for Minecraft 1.21.1 DataTracker (yarn: entity.data.DataTracker): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2945 {
    public static class class_2946<T> {
    }

    public static class class_9222 {
        public class_9222(Object owner) {}
    }
}
