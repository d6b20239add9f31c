// Stand-in for Minecraft 1.21.1 Packet (yarn: network.packet.Packet): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2596<T> {
}
