package espi.mynpcs;

import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.controllers.FTBQuestsHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side game events the platform entry points pass on.
 */
public class ServerEventsHandler {
    public void onLivingDeath(class_1309 entity, class_1282 source) {}

    public void onPlayerJoinLevel(class_1657 player, class_3218 level) {}

    /**
     * True when the click is taken here, so no other handler sees it; only NPC targets are taken.
     * The wand with the npc.gui permission opens the NPC editor; else (unless the NBT book is held)
     * an NPC that requires an unfinished FTB quest only says so; else its role acts.
     */
    public boolean onEntityInteract(class_3222 player, class_1297 target, class_1268 hand) {
        if (!(target instanceof EntityNPCInterface npc)) return false;
        class_1792 item = player.method_5998(hand).method_7909();
        if (item == CustomItems.wand && MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.NPC_GUI)) {
            EspiUtilServer.sendOpenGui(player, EnumGuiType.MainMenuAdvanced, npc);
            return true;
        }
        // The NBT book reads an NPC as any other living entity.
        if (item == CustomItems.nbt_book) return false;
        String quest = npc.advanced.ftbQuestRequiredId;
        if (quest != null && !quest.isEmpty() && !FTBQuestsHelper.isQuestCompleted(player, quest)) {
            player.method_43496(class_2561.method_43471("message.ftbquests.required"));
            return true;
        }
        if (npc.role != null) npc.role.interact(player);
        return true;
    }
}
