package espi.mynpcs.neoforge.client;

import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Punto de entrada para el sidedness cliente del puerto NeoForge de My NPCs.
 *
 * <p>Cablea el manejador de paquetes de plataforma de cliente, para que un paquete entrante
 * invoque {@link PacketBasic#executeHandle()} sobre el hilo de juego del cliente.
 */
@EventBusSubscriber(modid = "mynpcs", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MyNpcsNeoForgeClient {

    /**
     * Runs once, and only on the client distribution.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Despacha cada paquete dirigido al cliente sobre el hilo del juego.
        PacketBasic.setClientHandler(msg -> {
            // The player is read when the packet is handled, before the task is queued. It is null
            // while no world is loaded.
            Minecraft mc = Minecraft.getInstance();
            msg.player = mc.player;
            mc.execute(msg::executeHandle);
        });
    }
}
