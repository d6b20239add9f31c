// Stand-in for Minecraft 1.21.1 ClientPlayPacketListener (yarn: network.listener.ClientPlayPacketListener): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2602 {
}
