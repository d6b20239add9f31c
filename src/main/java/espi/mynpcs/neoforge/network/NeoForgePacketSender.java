package espi.mynpcs.neoforge.network;

import espi.mynpcs.packets.IPacketSender;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Entrega los paquetes comunes de My NPCs entre el cliente y el servidor a traves de la
 * API de cargas utiles de NeoForge.
 */
public final class NeoForgePacketSender implements IPacketSender {

    @Override
    public void toServer(CustomPacketPayload payload) {
        // A null payload is dropped silently rather than throwing. The methods below do the same
        // for a null target.
        if (payload == null) return;
        PacketDistributor.sendToServer(payload);
    }

    @Override
    public void toPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == null || payload == null) return;
        PacketDistributor.sendToPlayer(player, payload);
    }

    @Override
    public void toPlayersNear(ServerLevel level, double x, double y, double z, double range,
                              CustomPacketPayload payload) {
        // The range is a radius around the point (x, y, z) in the given level.
        if (level == null || payload == null) return;
        // Un destino de punto sin jugador excluido.
        PacketDistributor.sendToPlayersNear(level, null, x, y, z, range, payload);
    }

    @Override
    public void toPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        // Only a server-side entity has tracking players, so for a client-side entity the call
        // returns without sending.
        if (entity == null || payload == null || entity.level().isClientSide()) return;
        PacketDistributor.sendToPlayersTrackingEntity(entity, payload);
    }
}
