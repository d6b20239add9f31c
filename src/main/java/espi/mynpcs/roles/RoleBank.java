/*
 * NPC role that opens a player's bank. It saves and loads the bank id, a withdraw fee and an
 * optional quest requirement under fixed NBT keys. On interaction it can require an FTB Quests
 * quest, then opens the bank screen at page 0 and speaks the NPC's interact line.
 */
package espi.mynpcs.roles;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.controllers.BankController;
import espi.mynpcs.controllers.FTBQuestsHelper;
import espi.mynpcs.controllers.PlayerDataController;
import espi.mynpcs.controllers.data.Bank;
import espi.mynpcs.controllers.data.BankData;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class RoleBank extends RoleInterface {
    /**
     * -1 means no bank has been chosen; getBank then falls back to the first registered bank.
     */
    public int bankId = -1;
    public double withdrawFee = 0.0D;
    public boolean requireQuest = false;
    public String questId = "";


    public RoleBank(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public class_2487 save(class_2487 tag) {
        tag.method_10569("RoleBankID", bankId);
        tag.method_10549("BankWithdrawFee", withdrawFee);
        tag.method_10556("BankRequireQuest", requireQuest);
        tag.method_10582("BankQuestID", questId);
        return tag;
    }

    @Override
    public void load(class_2487 tag) {
        bankId = tag.method_10550("RoleBankID");
        withdrawFee = tag.method_10574("BankWithdrawFee");
        requireQuest = tag.method_10577("BankRequireQuest");
        questId = tag.method_10558("BankQuestID");
    }

    @Override
    public void interact(class_1657 player) {
        // The quest gate applies only when requireQuest is set and questId is non-empty, so an
        // enabled flag with a blank id lets every player in.
        if (requireQuest && questId != null && !questId.isEmpty() && !FTBQuestsHelper.isQuestCompleted(player, questId)) {
            player.method_43496(class_2561.method_43471("message.ftbquests.required"));
            return;
        }
        EspiUtilServer.setEditingNpc(player, npc);
        BankData data = PlayerDataController.instance.getBankData(player, bankId).getBankOrDefault(npc.method_56673(), bankId);
        data.openBankGui((class_3222) player, npc, bankId, 0);
        npc.say(player, npc.advanced.getInteractLine());
    }

    public Bank getBank() {
        // When bankId matches no bank, the first value in the banks map is returned; if no bank is
        // registered at all, iterator().next() throws NoSuchElementException.
        Bank bank = BankController.getInstance(npc.method_56673()).banks.get(bankId);
        if (bank != null) return bank;
        // Fall back to the first registered bank
        return BankController.getInstance(npc.method_56673()).banks.values().iterator().next();
    }

    @Override
    public int getType() { return 3; }
}
