/*
 * Connects the shared My NPCs code to NeoForge when the mod loads. The constructor installs the
 * NeoForge packet sender and block entity type factory, registers the creative tabs on the mod
 * bus, and adds listeners for common setup and load-complete. It also registers this instance on
 * the game bus, so that the annotated methods below pass server lifecycle events and command
 * registration to MyNpcs. Common setup puts the game-bus handlers and permissions in place before
 * the shared setup runs.
 */
package espi.mynpcs.neoforge;

import espi.mynpcs.CustomBlocks;
import espi.mynpcs.CustomTabs;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.ServerEventsHandler;
import espi.mynpcs.ServerTickHandler;
import espi.mynpcs.command.CmdEspi;
import espi.mynpcs.neoforge.network.NeoForgePacketSender;
import espi.mynpcs.neoforge.permission.NeoForgePermissionHandler;
import espi.mynpcs.neoforge.registry.NeoForgeBlockEntityTypeFactory;
import espi.mynpcs.packets.PacketPlatform;
import espi.mynpcs.permission.PermissionPlatform;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

@Mod("mynpcs")
public class MyNpcsNeoForge {

    public MyNpcsNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Cablear el plano de plataforma antes de cualquier registro de gameplay.
        PacketPlatform.setSender(new NeoForgePacketSender());
        CustomBlocks.setTileTypeFactory(new NeoForgeBlockEntityTypeFactory());

        CustomTabs.CREATIVE_TABS.register(modEventBus);

        // The lambdas wrap the private methods, because they are not annotated and are reached
        // only through these mod-bus listeners.
        modEventBus.addListener((FMLLoadCompleteEvent event) -> postLoad(event));
        modEventBus.addListener((FMLCommonSetupEvent event) -> setup(event));

        // Only the public @SubscribeEvent instance methods of this class are picked up here, and
        // they receive game-bus events.
        NeoForge.EVENT_BUS.register(this);
    }

    private void postLoad(FMLLoadCompleteEvent event) {
        MyNpcs.postLoadCommon();
    }

    private void setup(FMLCommonSetupEvent event) {
        // Los manejadores de eventos del bus de eventos del juego se registran en
        // FMLCommonSetupEvent.
        NeoForge.EVENT_BUS.register(new ServerEventsHandler());
        NeoForge.EVENT_BUS.register(new ServerTickHandler());

        // The same instance is installed as the platform handler and registered on the game bus,
        // so the nodes it adds during permission gathering are the ones its permission checks look
        // up.
        NeoForgePermissionHandler permissions = new NeoForgePermissionHandler();
        PermissionPlatform.setHandler(permissions);
        NeoForge.EVENT_BUS.register(permissions);

        // Runs last, once the permission platform handler has been set.
        MyNpcs.setupCommon();
    }

    @SubscribeEvent
    public void setAboutToStart(ServerAboutToStartEvent event) {
        MyNpcs.onServerAboutToStart(event.getServer());
    }

    @SubscribeEvent
    public void started(ServerStartedEvent event) {
        MyNpcs.onServerStarted(event.getServer());
    }

    @SubscribeEvent
    public void stopped(ServerStoppedEvent event) {
        MyNpcs.onServerStopped(event.getServer());
    }

    @SubscribeEvent
    public void serverstart(ServerStartingEvent event) {
        MyNpcs.onServerStarting(event.getServer());
    }

    @SubscribeEvent
    public void registerCommand(RegisterCommandsEvent e) {
        // Adds the command tree to the dispatcher each time the game fires this event.
        CmdEspi.register(e.getDispatcher());
    }
}
