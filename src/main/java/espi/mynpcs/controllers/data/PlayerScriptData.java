package espi.mynpcs.controllers.data;

import espi.mynpcs.api.NpcAPI;
import espi.mynpcs.api.wrapper.EntityWrapper;

import net.minecraft.class_1657;

/**
 * A player's script state.
 */
public class PlayerScriptData {
    /** Set by a block click; the item use that follows it in the same tick is then skipped once. */
    public boolean hadInteract = false;
    class_1657 player;

    public PlayerScriptData(class_1657 player) { this.player = player; }

    public EntityWrapper getPlayer() { return NpcAPI.Instance().getIEntity(player); }
}
