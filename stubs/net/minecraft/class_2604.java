// Stand-in for Minecraft 1.21.1 EntitySpawnS2CPacket (yarn: network.packet.s2c.play.EntitySpawnS2CPacket): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.UUID;

/** What a client needs to make its copy of an entity: id, UUID, type, position, rotation. */
public class class_2604 implements class_2596<class_2602> {
    private final int id;
    private final UUID uuid;
    private final class_1299<?> type;
    private final double x, y, z;
    private final float yaw, pitch;

    public class_2604(class_1297 e, class_3231 entry, int entityData) {
        id = e.method_5628(); uuid = e.method_5667(); type = e.method_5864();
        x = e.method_23317(); y = e.method_23318(); z = e.method_23321(); yaw = e.method_36454(); pitch = e.method_36455();
    }
    public int method_11167() { return id; }
    public UUID method_11164() { return uuid; }
    public class_1299<?> method_11169() { return type; }
    public double method_11175() { return x; }
    public double method_11174() { return y; }
    public double method_11176() { return z; }
    public float yaw() { return yaw; }
    public float pitch() { return pitch; }
}
