/*
 * Holds the one IPacketSender that callers use, starting with the Fabric sender. setSender
 * replaces it but ignores null, and the volatile field makes a replacement visible to other
 * threads.
 */
package espi.mynpcs.packets;

import espi.mynpcs.packets.fabric.FabricPacketSender;

/**
 * Accessor estático al IPacketSender activo.
 *
 * Uso:
 *   PacketPlatform.sender().toServer(new MyPayload(...));
 *   PacketPlatform.sender().toPlayer(serverPlayer, new MyPayload(...));
 */
public final class PacketPlatform {
    private static volatile IPacketSender sender = new FabricPacketSender();

    private PacketPlatform() {}

    public static void setSender(IPacketSender newSender) {
        if (newSender != null) {
            sender = newSender;
        }
    }

    public static IPacketSender sender() {
        return sender;
    }
}
