// Stand-in for Minecraft 1.21.1 ValueFirstEncoder (yarn: network.codec.ValueFirstEncoder): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_9143<O, T> {
    void encode(T value, O buf);
}
