/*
 * Adapts the shared packet registration interface to NeoForge's PayloadRegistrar. Each toServer or
 * toClient call registers one payload type with its codec and wraps the shared handler. The
 * wrapper passes the handler a method reference to the context's player, so the player is read
 * only when the handler asks for it. A counter tracks the calls for logging.
 */
package espi.mynpcs.neoforge.network;

import espi.mynpcs.packets.IPacketRegistrar;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registra la tabla compartida de paquetes sobre el registrador de carga util por protocolo de NeoForge.
 */
public final class NeoForgePacketRegistrar implements IPacketRegistrar {

    private final PayloadRegistrar registrar;
    /**
     * Increments after every registration, whatever the direction, so it holds the total number of
     * payload types.
     */
    private int registered;

    public NeoForgePacketRegistrar(PayloadRegistrar registrar) {
        this.registrar = registrar;
    }

    /** La cantidad de tipos de paquete registrados a traves de esta instancia. */
    public int getRegisteredCount() {
        return registered;
    }

    @Override
    public <MSG extends CustomPacketPayload> void toServer(CustomPacketPayload.Type<MSG> type,
                                                           StreamCodec<FriendlyByteBuf, MSG> codec,
                                                           Handler<MSG> handler) {
        // Payloads go to the server, and the wrapper adapts NeoForge's (payload, context) callback
        // to the shared handler's form.
        registrar.commonToServer(type, codec,
                (payload, context) -> handler.handle(payload, context::player));
        registered++;
    }

    @Override
    public <MSG extends CustomPacketPayload> void toClient(CustomPacketPayload.Type<MSG> type,
                                                           StreamCodec<FriendlyByteBuf, MSG> codec,
                                                           Handler<MSG> handler) {
        // This is the client-bound counterpart, with the same adaptation and the same counting.
        registrar.commonToClient(type, codec,
                (payload, context) -> handler.handle(payload, context::player));
        registered++;
    }

}
