// Stand-in for Minecraft 1.21.1 PacketDecoder (yarn: network.codec.PacketDecoder): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_9141<I, T> {
    T decode(I buf);
}
