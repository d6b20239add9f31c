package espi.mynpcs.controllers.data;

import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketPlayerFactions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * A player's points with each faction, by faction id; kept with the rest of the player's data.
 */
public class PlayerFactionData {
    /** On the client: its own player's points, as the server last sent them. */
    public static final PlayerFactionData client = new PlayerFactionData();

    public final Map<Integer, Integer> factionData = new HashMap<>();

    /** Adds the points (negative ones take away) to what the player has with that faction. */
    public void increasePoints(int factionId, int points) {
        factionData.merge(factionId, points, Integer::sum);
    }

    public class_2487 save(class_2487 compound) {
        for (Map.Entry<Integer, Integer> e : factionData.entrySet())
            compound.method_10569("" + e.getKey(), e.getValue());
        return compound;
    }

    public void load(class_2487 compound) {
        factionData.clear();
        for (String key : compound.method_10541())
            factionData.put(Integer.parseInt(key), compound.method_10550(key));
    }

    /** Sends the player's faction points to that player's client. */
    public void updateClient(class_3222 player) {
        Packets.send(player, new PacketPlayerFactions(save(new class_2487())));
    }
}
