package net.neoforged.neoforge.server;

import espi.mynpcs.MyNpcs;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    /**
     * The server MyNpcs holds from about-to-start until stopped; null outside that span.
     */
    public static MinecraftServer getCurrentServer() { return MyNpcs.Server; }
}
