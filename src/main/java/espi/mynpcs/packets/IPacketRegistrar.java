package espi.mynpcs.packets;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Registro de paquetes independiente de la plataforma: type + codec + handler.
 */
public interface IPacketRegistrar {
    /** Handler que recibe payload + context. */
    @FunctionalInterface
    interface Handler<MSG extends class_8710> {
        void handle(MSG msg, Context ctx);
    }

    /** Context abstracto que da acceso al jugador según plataforma. */
    @FunctionalInterface
    interface Context {
        class_1657 player();
    }

    <MSG extends class_8710> void toServer(
            class_8710.class_9154<MSG> type,
            class_9139<class_2540, MSG> codec,
            Handler<MSG> handler);

    <MSG extends class_8710> void toClient(
            class_8710.class_9154<MSG> type,
            class_9139<class_2540, MSG> codec,
            Handler<MSG> handler);
}
