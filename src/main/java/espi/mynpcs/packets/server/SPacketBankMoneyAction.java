/*
 * Moves CobbleDollars between a player's balance and a bank record when the bank NPC is involved:
 * actionType 0 deposits and 1 withdraws with a percentage fee. The bank record is found through
 * the bank container the player has open. After a successful change, the player data is saved and
 * the bank GUI is reopened.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.controllers.CobbleDollarsHelper;
import espi.mynpcs.controllers.PlayerDataController;
import espi.mynpcs.controllers.data.BankData;
import espi.mynpcs.controllers.data.PlayerBankData;
import espi.mynpcs.controllers.data.PlayerData;
import espi.mynpcs.packets.PacketServerBasic;
import espi.mynpcs.roles.RoleBank;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

public class SPacketBankMoneyAction extends PacketServerBasic {
	public int actionType; // 0 = Deposit, 1 = Withdraw
	public long amount;

	public SPacketBankMoneyAction() {}

	public SPacketBankMoneyAction(int actionType, long amount) {
		this.actionType = actionType;
		this.amount = amount;
	}

	@Override
	public boolean toolAllowed(class_1799 item) {
		return true;
	}

	@Override
	public boolean requiresNpc() {
		return true;
	}

	public static void encode(SPacketBankMoneyAction msg, class_2540 buf) {
		buf.method_53002(msg.actionType);
		// Writes the amount as a long, so decode must read an int and then a long, in this order.
		buf.method_52974(msg.amount);
	}

	public static SPacketBankMoneyAction decode(class_2540 buf) {
		SPacketBankMoneyAction msg = new SPacketBankMoneyAction();
		msg.actionType = buf.readInt();
		msg.amount = buf.readLong();
		return msg;
	}

	@Override
	protected void handle() {
		// Role type 3 is the bank role
		if (npc.role.getType() != 3 || !CobbleDollarsHelper.Enabled)
			return;

		RoleBank roleBank = (RoleBank) npc.role;

		// Get server-side container from player's menu
		class_1703 con = player.field_7512;
		// The open menu must be the bank container, because its bankid and slot select the bank
		// record and are reused to reopen the GUI.
		if (con == null || !(con instanceof ContainerNPCBankInterface))
			return;

		ContainerNPCBankInterface container = (ContainerNPCBankInterface) con;
		PlayerBankData data = PlayerDataController.instance.getBankData(player, container.bankid);
		BankData bankData = data.getBank(container.bankid);

		if (bankData == null)
			return;

		if (actionType == 0) { // Deposit
			long balance = CobbleDollarsHelper.getBalance(player);
			// The balance is checked before removeBalance, and bankMoney grows only when the
			// removal reports success. A zero or negative amount is rejected.
			if (balance >= amount && amount > 0 && CobbleDollarsHelper.removeBalance(player, amount)) {
				bankData.bankMoney += amount;
				PlayerData.get(player).save(false);

				bankData.openBankGui(player, npc, container.bankid, container.slot);
			}
		} else if (actionType == 1) { // Withdraw
			if (bankData.bankMoney >= amount && amount > 0) {
				// The fee is rounded up. For example, 150 at a 5% fee gives ceil(7.5) = 8, so the
				// player receives 142, while an exact fee stays exact (7% of 100 is 7). If the fee
				// uses up the whole amount, nothing changes.
				long fee = (long) Math.ceil(amount * roleBank.withdrawFee / 100.0);
				long totalToReceive = amount - fee;

				if (totalToReceive > 0) {
					// The full amount leaves the bank before the payout and is put back if
					// addBalance fails, so the fee is kept only on success. With 150 and a 5% fee,
					// bankMoney drops by 150 and the player gets 142.
					bankData.bankMoney -= amount;

					if (CobbleDollarsHelper.addBalance(player, totalToReceive)) {
						PlayerData.get(player).save(false);

						if (fee > 0) {
							player.method_43496(class_2561.method_43470("§6Se aplicó una comisión del " + roleBank.withdrawFee + "% ($" + fee + ") por el retiro."));
						}
						bankData.openBankGui(player, npc, container.bankid, container.slot);
					} else {
						// Refund if adding to balance failed
						bankData.bankMoney += amount;
					}
				}
			}
		}
	}
}
