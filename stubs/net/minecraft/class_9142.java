// Stand-in for Minecraft 1.21.1 PacketEncoder (yarn: network.codec.PacketEncoder): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
