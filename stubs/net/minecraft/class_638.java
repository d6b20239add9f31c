// Stand-in for Minecraft 1.21.1 ClientWorld (yarn: client.world.ClientWorld): host code for running the mod, not the mod's own.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_310 client) {
        super(true);
    }
    public MinecraftServer method_8503() { return null; }
}
