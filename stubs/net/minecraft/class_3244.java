// Stand-in for Minecraft 1.21.1 ServerPlayNetworkHandler (yarn: server.network.ServerPlayNetworkHandler): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.function.Consumer;

/** The server side of a player's connection. In the integrated host it reaches the client directly. */
public class class_3244 {
    public final class_3222 field_14140;
    /** The client at the other end (null for a player with no client). */
    public final class_310 client;

    public class_3244(class_3222 player, class_310 client) {
        this.field_14140 = player;
        this.client = client;
        player.field_13987 = this;
    }
    public class_3222 method_32311() { return field_14140; }
    /** Queues work on the client's thread (what a packet to the client does). Dropped when there is no client. */
    public void sendToClient(Consumer<class_310> task) {
        if (client != null) client.execute(() -> task.accept(client));
    }
}
