// Stand-in for Minecraft 1.21.1 WorldAccess (yarn: world.WorldAccess): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_1936 extends class_1922 {
}
