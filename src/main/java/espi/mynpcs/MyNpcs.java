package espi.mynpcs;

import espi.mynpcs.client.ClientProxy;
import espi.mynpcs.containers.ContainerCarpentryBench;
import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.controllers.BankController;
import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.PlayerData;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.loading.FMLPaths;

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
        loadConfig();
        proxy = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? new ClientProxy() : new CommonProxy();
        CustomItems.init();
        ContainerNPCBankInterface.register();
        CustomBlocks.init();
        ContainerCarpentryBench.register();
    }

    /**
     * Reads OpsOnly and DisablePermissions from mynpcs.properties in the config folder; a missing
     * file or key keeps the default, false.
     */
    private static void loadConfig() {
        Properties config = new Properties();
        Path file = FMLPaths.CONFIGDIR.get().resolve("mynpcs.properties");
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                config.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OpsOnly = Boolean.parseBoolean(config.getProperty("OpsOnly", "false"));
        DisablePermissions = Boolean.parseBoolean(config.getProperty("DisablePermissions", "false"));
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
