// Stand-in for Minecraft 1.21.1 WorldAccess (yarn: world.WorldAccess): host code for running the mod, not the mod's own.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1922 {
    MinecraftServer method_8503();
    boolean method_8608();
}
