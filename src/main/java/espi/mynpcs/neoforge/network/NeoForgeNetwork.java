/*
 * Registers every shared packet type with NeoForge's payload system when the mod bus fires the
 * handler registration event, then logs how many were registered.
 */
package espi.mynpcs.neoforge.network;

import espi.mynpcs.packets.Packets;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.apache.logging.log4j.LogManager;

/**
 * Registrador de carga util de NeoForge para rutas de paquetes de My NPCs.
 */
@EventBusSubscriber(modid = "mynpcs", bus = EventBusSubscriber.Bus.MOD)
public final class NeoForgeNetwork {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The payloads are registered under the version string "1", and the wrapper counts each
        // registration.
        NeoForgePacketRegistrar registrar = new NeoForgePacketRegistrar(event.registrar("1"));
        Packets.registerAll(registrar);
        LogManager.getLogger("mynpcs").info("My NPCs: {} paquetes registrados en NeoForge",
                registrar.getRegisteredCount());
    }

}
