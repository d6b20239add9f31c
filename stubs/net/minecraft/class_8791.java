// Stand-in for Minecraft 1.21.1 SyncedClientOptions (yarn: network.packet.c2s.common.SyncedClientOptions): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_8791 {
    public static class_8791 method_53821() { return new class_8791(); }
}
