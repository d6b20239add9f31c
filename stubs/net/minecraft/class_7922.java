// Stand-in for Minecraft 1.21.1 DefaultedRegistry (yarn: registry.DefaultedRegistry): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
