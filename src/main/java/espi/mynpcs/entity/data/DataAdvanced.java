package espi.mynpcs.entity.data;

import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RoleBank;
import espi.mynpcs.roles.RoleDialog;
import espi.mynpcs.roles.RoleMoveRelearner;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.roles.RolePokemonTrader;
import espi.mynpcs.roles.RolePokemonTrainer;

import net.minecraft.class_2487;

/**
 * An NPC's advanced settings: its role type, the line it says when talked to and its FTB Quests
 * links (a quest required before it talks, a quest completed when a trainer is challenged).
 */
public class DataAdvanced {
    private final EntityNPCInterface npc;
    /** Type number of npc.role; 0 = no role. */
    public int roleType = 0;
    public String interactLine = "";
    public String ftbQuestRequiredId = "";
    public boolean ftbQuestCompleteEnabled = false;
    public String ftbQuestCompleteId = "";

    public DataAdvanced(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public String getInteractLine() {
        return interactLine;
    }

    public class_2487 save(class_2487 compound) {
        compound.method_10569("Role", roleType);
        compound.method_10582("InteractLine", interactLine);
        compound.method_10582("FTBQuestRequiredId", ftbQuestRequiredId);
        compound.method_10556("FTBQuestCompleteEnabled", ftbQuestCompleteEnabled);
        compound.method_10582("FTBQuestCompleteId", ftbQuestCompleteId);
        return compound;
    }

    public void readToNBT(class_2487 compound) {
        interactLine = compound.method_10558("InteractLine");
        ftbQuestRequiredId = compound.method_10558("FTBQuestRequiredId");
        ftbQuestCompleteEnabled = compound.method_10577("FTBQuestCompleteEnabled");
        ftbQuestCompleteId = compound.method_10558("FTBQuestCompleteId");
        setRole(compound.method_10550("Role"));
    }

    /**
     * The role factory: gives the NPC a new role of this type (3 bank, 7 dialog, 8 Pokémon trader,
     * 9 move relearner, 10 move tutor, 11 Pokémon trainer; anything else = none). The role it has
     * is kept when the type is the same.
     */
    public void setRole(int type) {
        if (type == roleType && (npc.role != null) == (type != 0)) return;
        npc.role = switch (type) {
            case 3 -> new RoleBank(npc);
            case 7 -> new RoleDialog(npc);
            case 8 -> new RolePokemonTrader(npc);
            case 9 -> new RoleMoveRelearner(npc);
            case 10 -> new RoleMoveTutor(npc);
            case 11 -> new RolePokemonTrainer(npc);
            default -> null;
        };
        roleType = npc.role == null ? 0 : type;
    }
}
