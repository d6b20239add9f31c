package espi.mynpcs.containers;

import espi.mynpcs.EspiUtilServer;
import espi.mynpcs.constants.EnumGuiType;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

/**
 * A player's bank (BankData.openBankGui): which bank, and the money shown when it opened. Made from
 * the opening data on both sides.
 */
public class ContainerNPCBankInterface extends class_1703 {
    public static class_3917<ContainerNPCBankInterface> TYPE;

    public int bankid;
    public int slot;
    public String bankName;
    /** The money in the bank and the player's CobbleDollars. */
    public long bankMoney, balance;

    public ContainerNPCBankInterface(int id, class_1661 inventory, class_9129 buf) {
        super(TYPE, id);
        bankid = buf.readInt();
        slot = buf.readInt();
        bankName = buf.method_19772();
        bankMoney = buf.readLong();
        balance = buf.readLong();
    }

    /** Mod start: the bank's menu type, registered, and opened by EnumGuiType.PlayerBank. */
    public static void register() {
        TYPE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("mynpcs", "bank"), IMenuTypeExtension.create(ContainerNPCBankInterface::new));
        EspiUtilServer.containers.put(EnumGuiType.PlayerBank, TYPE);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
