/*
 * Declares four ways to send a payload: to the server, to one player, to players within a range of
 * a point, and to players tracking an entity.
 */
package espi.mynpcs.packets;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Abstracción para enviar payloads.
 */
public interface IPacketSender {
    void toServer(class_8710 payload);

    void toPlayer(class_3222 player, class_8710 payload);

    void toPlayersNear(class_3218 level, double x, double y, double z,
                       double range, class_8710 payload);

    void toPlayersTrackingEntity(class_1297 tracked, class_8710 payload);
}
