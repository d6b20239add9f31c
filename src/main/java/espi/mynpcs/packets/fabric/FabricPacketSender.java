package espi.mynpcs.packets.fabric;

import espi.mynpcs.packets.IPacketSender;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Implementación de IPacketSender para Fabric.
 * Usa reflexión para invocar ClientPlayNetworking / ServerPlayNetworking.send, ya que
 * las clases cliente pueden no estar presentes en un servidor headless.
 */
public final class FabricPacketSender implements IPacketSender {

    @Override
    public void toServer(class_8710 payload) {
        // A null payload is dropped silently. So is any failure, such as a missing client class.
        if (payload == null) return;
        try {
            Class<?> clazz = Class.forName("net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking");
            clazz.getMethod("send", class_8710.class).invoke(null, payload);
        } catch (Throwable ignored) {
            // En entornos headless las clases cliente no existen — silencioso.
        }
    }

    @Override
    public void toPlayer(class_3222 player, class_8710 payload) {
        // A null player or payload does nothing. Send errors are swallowed.
        if (player == null || payload == null) return;
        try {
            Class<?> clazz = Class.forName("net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking");
            clazz.getMethod("send", class_3222.class, class_8710.class)
                 .invoke(null, player, payload);
        } catch (Throwable ignored) {
            // Si Fabric no está activo no hay nada que hacer aquí.
        }
    }

    @Override
    public void toPlayersNear(class_3218 level, double x, double y, double z,
                              double range, class_8710 payload) {
        if (level == null || payload == null) return;
        // The threshold is squared once: a range of 16 gives 256, and method_5649 is compared
        // against that.
        double rangeSq = range * range;
        for (class_3222 player : level.method_18456()) {
            if (player != null && player.method_5649(x, y, z) <= rangeSq) {
                toPlayer(player, payload);
            }
        }
    }

    @Override
    public void toPlayersTrackingEntity(class_1297 tracked, class_8710 payload) {
        // Returns early when method_8608() is true on the entity's level. Otherwise every player
        // in that class_3218 level gets the payload, not just those tracking the entity.
        if (tracked == null || payload == null || tracked.method_37908().method_8608()) return;
        // Aproximación: se notifica a todos los jugadores del nivel de la entidad.
        if (tracked.method_37908() instanceof class_3218 serverLevel) {
            for (class_3222 player : serverLevel.method_18456()) {
                if (player != null) toPlayer(player, payload);
            }
        }
    }
}
