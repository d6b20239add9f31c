// Stand-in for Fabric API ClientPlayNetworking: host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    static {
        ServerPlayNetworking.ClientReceiverHook.HOOK[0] = ClientPlayNetworking::receive;
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistryImpl.PLAY_S2C.has(type)) throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.comp_2242() + "\" for s2c");
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Encodes the payload, decodes it on the server and runs the server's receiver on the server thread. */
    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_3244 connection = client == null ? null : client.connection;
        if (connection == null) throw new IllegalStateException("Cannot send packets when not in game!");
        class_8710 decoded = PayloadTypeRegistryImpl.PLAY_C2S.transfer(payload, connection.field_14140.method_56673());
        connection.field_14140.method_5682().execute(() -> ServerPlayNetworking.receive(connection.field_14140, decoded));
    }

    static void receive(class_310 client, class_8710 payload) {
        PlayPayloadHandler<class_8710> h = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (h == null) return;
        // The handler runs at once on whatever thread calls receive, whereas Fabric runs play
        // payload handlers on the client thread.
        h.receive(payload, new Context() {
            public class_310 client() { return client; }
            public class_746 player() { return client.field_1724; }
            public PacketSender responseSender() { return ClientPlayNetworking::send; }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }
    /**
     * Fabric's Context also declares responseSender(); this one lacks it, so the sender built in
     * receive cannot be reached through this type.
     */
    public interface Context {
        class_310 client();
        class_746 player();
    }
}
