// Stand-in for Fabric API PacketSender: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

public interface PacketSender {
    void sendPacket(class_8710 payload);
}
