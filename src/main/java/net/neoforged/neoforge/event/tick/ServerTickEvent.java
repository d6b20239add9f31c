/*
 * Server tick event whose getServer returns null; Pre and Post override it and also return null.
 * Unlike in PlayerTickEvent, the getter is declared in the base class, so either subclass can be
 * used through a ServerTickEvent reference.
 */
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerTickEvent extends Event {
    public MinecraftServer getServer() { return null; }

    public static class Pre extends ServerTickEvent {
        @Override
        public MinecraftServer getServer() {
            return null;
        }
    }
    public static class Post extends ServerTickEvent {
        @Override
        public MinecraftServer getServer() {
            return null;
        }
    }
}
