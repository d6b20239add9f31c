// Stand-in for Minecraft 1.21.1 EntityTrackerEntry (yarn: server.network.EntityTrackerEntry): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_3231 {
    private final class_1297 entity;
    public class_3231(class_3218 world, class_1297 entity) { this.entity = entity; }
    public class_1297 entity() { return entity; }
}
