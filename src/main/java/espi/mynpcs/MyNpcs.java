package espi.mynpcs;

import espi.mynpcs.client.ClientProxy;
import espi.mynpcs.containers.ContainerCarpentryBench;
import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.controllers.BankController;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.PlayerData;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/**
 * Shared mod state and the lifecycle steps every platform entry point calls.
 */
public class MyNpcs {
    /** Set by setupCommon: a ClientProxy when the game has a client, else a CommonProxy. */
    public static CommonProxy proxy;

    /** Only players with op level 4 pass permission checks. */
    public static boolean OpsOnly = false;
    /** Every permission node answers its default value. */
    public static boolean DisablePermissions = false;

    /** The running server, from onServerAboutToStart until onServerStopped. */
    public static MinecraftServer Server;

    public static void setupCommon() {
        proxy = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? new ClientProxy() : new CommonProxy();
        CustomItems.init();
        ContainerNPCBankInterface.register();
        CustomBlocks.init();
        ContainerCarpentryBench.register();
    }

    public static void onServerAboutToStart(MinecraftServer server) {
        Server = server;
    }

    public static void onServerStarting(MinecraftServer server) {
        Server = server;
        CobblemonHelper.registerBattleEvents();
        DialogController.load();
    }

    public static void onServerStarted(MinecraftServer server) {}

    public static void onServerStopped(MinecraftServer server) {
        PlayerData.saveAll();
        BankController.save();
        DialogController.save();
        Server = null;
    }
}
