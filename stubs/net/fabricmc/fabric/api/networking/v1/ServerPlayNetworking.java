// Stand-in for Fabric API ServerPlayNetworking: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistryImpl.PLAY_C2S.has(type)) throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.comp_2242() + "\" for c2s");
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Encodes the payload, decodes it on the player's client and runs that client's receiver on the client thread. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 decoded = PayloadTypeRegistryImpl.PLAY_S2C.transfer(payload, player.method_56673());
        if (player.field_13987 != null) player.field_13987.sendToClient(client -> ClientReceiverHook.receive(client, decoded));
    }

    /** Host side of the connection: a payload that arrived from the client of this player. */
    public static void receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> h = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (h == null) return;
        Context ctx = new Context() {
            public class_3222 player() { return player; }
            public MinecraftServer server() { return player.method_5682(); }
            public PacketSender responseSender() { return p -> send(player, p); }
        };
        h.receive(payload, ctx);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }
    public interface Context {
        class_3222 player();
    }
    /** Set by the client networking: how a client runs a payload that arrived. */
    public interface ClientReceiverHook {
        java.util.function.BiConsumer<net.minecraft.class_310, class_8710>[] HOOK = new java.util.function.BiConsumer[1];
        static void receive(net.minecraft.class_310 client, class_8710 payload) { if (HOOK[0] != null) HOOK[0].accept(client, payload); }
    }
}
