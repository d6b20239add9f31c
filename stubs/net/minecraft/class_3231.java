// Stand-in for Minecraft 1.21.1 EntityTrackerEntry (yarn: server.network.EntityTrackerEntry): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_3231 {
    public class_3231(class_3218 world, class_1297 entity) {}
}
