package espi.mynpcs.controllers.data;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RoleBank;

import net.minecraft.class_3222;

/**
 * A player's money in one bank.
 */
public class BankData {
    public final int bankId;
    public long bankMoney = 0;

    public BankData(int bankId) {
        this.bankId = bankId;
    }

    /** Opens (or reopens, with the current sums) the bank screen of the NPC's bank for the player. */
    public void openBankGui(class_3222 player, EntityNPCInterface npc, int bankId, int slot) {
        String name = ((RoleBank) npc.role).getBank().name;
        long balance = CobbleDollarsHelper.getBalance(player);
        EspiUtilServer.openContainerGui(player, EnumGuiType.PlayerBank, buf -> {
            buf.method_53002(bankId);
            buf.method_53002(slot);
            buf.method_10814(name);
            buf.method_52974(bankMoney);
            buf.method_52974(balance);
        });
    }
}
