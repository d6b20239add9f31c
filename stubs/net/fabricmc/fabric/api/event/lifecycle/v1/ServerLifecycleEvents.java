// Stand-in for Fabric API ServerLifecycleEvents: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

/**
 * Only the four start and stop events exist here; Fabric's class also has data pack reload events.
 */
public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(ServerStarting.class, ls -> s -> { for (ServerStarting l : ls) l.onServerStarting(s); });
    public static final Event<ServerStarted> SERVER_STARTED = EventFactory.createArrayBacked(ServerStarted.class, ls -> s -> { for (ServerStarted l : ls) l.onServerStarted(s); });
    public static final Event<ServerStopping> SERVER_STOPPING = EventFactory.createArrayBacked(ServerStopping.class, ls -> s -> { for (ServerStopping l : ls) l.onServerStopping(s); });
    public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createArrayBacked(ServerStopped.class, ls -> s -> { for (ServerStopped l : ls) l.onServerStopped(s); });

    @FunctionalInterface public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    @FunctionalInterface public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopping { void onServerStopping(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopped { void onServerStopped(MinecraftServer server); }
}
