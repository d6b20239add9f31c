package espi.mynpcs.controllers.data;

import espi.mynpcs.controllers.PlayerDataController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;

/**
 * Everything the mod keeps per player, found by the player's UUID. Kept in the world folder
 * (mynpcs/playerdata/<uuid>.dat), read on first use.
 */
public class PlayerData {
    private static final Map<UUID, PlayerData> DATA = new ConcurrentHashMap<>();

    public PlayerScriptData scriptData;
    public PlayerBankData bankData = new PlayerBankData();
    public PlayerFactionData factionData = new PlayerFactionData();
    private UUID uuid;

    /** The player's data, made on first use; the script data follows the current player object. */
    public static PlayerData get(class_1657 player) {
        PlayerData data = DATA.computeIfAbsent(player.method_5667(), PlayerData::load);
        if (data.scriptData == null) data.scriptData = new PlayerScriptData(player);
        else data.scriptData.player = player;
        return data;
    }

    private static Path file(UUID id) {
        Path dir = PlayerDataController.getSaveDir();
        return dir == null ? null : dir.resolve("playerdata").resolve(id + ".dat");
    }

    private static PlayerData load(UUID id) {
        PlayerData data = new PlayerData();
        data.uuid = id;
        Path file = file(id);
        try {
            if (file != null && Files.exists(file)) data.setNBT(class_2507.method_30613(file, class_2505.method_53898()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setNBT(class_2487 tag) {
        bankData.load(tag);
        factionData.load(tag.method_10562("Factions"));
    }

    public class_2487 getNBT() {
        class_2487 tag = new class_2487();
        bankData.save(tag);
        tag.method_10566("Factions", factionData.save(new class_2487()));
        return tag;
    }

    /** Writes the player's file. update: nothing of this data is mirrored on the client here. */
    public void save(boolean update) {
        Path file = file(uuid);
        if (file == null) return;
        try {
            Files.createDirectories(file.getParent());
            class_2507.method_30614(getNBT(), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Server stop: every player's data is written and forgotten, so the next world reads its own. */
    public static void saveAll() {
        DATA.values().forEach(data -> data.save(false));
        DATA.clear();
    }
}
