package espi.mynpcs;

import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.PlayerData;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Per-tick and login work; the platform calls tickServer, then tickPlayer for every player.
 */
public class ServerTickHandler {
    public void tickServer(MinecraftServer server) {}

    public void tickPlayer(class_3222 player) {
        // A block click swallows only the item use of its own tick.
        PlayerData.get(player).scriptData.hadInteract = false;
    }

    public void onPlayerLoggedIn(class_3222 player) {
        DialogController.syncPlayer(player);
    }
}
