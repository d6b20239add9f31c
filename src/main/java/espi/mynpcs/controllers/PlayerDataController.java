package espi.mynpcs.controllers;

import espi.mynpcs.MyNpcs;
import espi.mynpcs.controllers.data.PlayerBankData;
import espi.mynpcs.controllers.data.PlayerData;

import java.nio.file.Path;

import net.minecraft.class_1657;
import net.minecraft.class_5218;

/**
 * Finds each player's data (PlayerData); the mod's files live in the world folder, under mynpcs/.
 */
public class PlayerDataController {
    public static PlayerDataController instance = new PlayerDataController();

    /** The mod's folder in the running server's world; null without a server. */
    public static Path getSaveDir() {
        return MyNpcs.Server == null ? null : MyNpcs.Server.method_27050(class_5218.field_24188).resolve("mynpcs");
    }

    /** Also looked up by name (RolePokemonTrainer's faction reward). */
    public PlayerData getPlayerData(class_1657 player) {
        return PlayerData.get(player);
    }

    /** The player's money in every bank; the bank itself is picked with getBank/getBankOrDefault. */
    public PlayerBankData getBankData(class_1657 player, int bankId) {
        return getPlayerData(player).bankData;
    }
}
