/*
 * Carries three ints (a parent dialog id, an option slot and the resolved dialog id) and, on the
 * client, passes them to ClientPacketHandlers.
 */
package espi.mynpcs.packets.client;

import espi.mynpcs.client.network.ClientPacketHandlers;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2540;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

public class PacketRoleDialogNodeResolved extends PacketBasic {
	private int parentDialogId;
	private int optionSlot;
	private int resolvedDialogId;

	public PacketRoleDialogNodeResolved() {}

	public PacketRoleDialogNodeResolved(int parentDialogId, int optionSlot, int resolvedDialogId) {
		this.parentDialogId = parentDialogId;
		this.optionSlot = optionSlot;
		this.resolvedDialogId = resolvedDialogId;
	}

	public static void encode(PacketRoleDialogNodeResolved msg, class_2540 buf) {
		buf.method_53002(msg.parentDialogId);
		buf.method_53002(msg.optionSlot);
		buf.method_53002(msg.resolvedDialogId);
	}

	/**
	 * Reads the ints in the order encode writes them, since constructor arguments are evaluated
	 * left to right. The first readInt therefore becomes parentDialogId and the last becomes
	 * resolvedDialogId.
	 */
	public static PacketRoleDialogNodeResolved decode(class_2540 buf) {
		return new PacketRoleDialogNodeResolved(buf.readInt(), buf.readInt(), buf.readInt());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		ClientPacketHandlers.handleRoleDialogNodeResolved(parentDialogId, optionSlot, resolvedDialogId);
	}
}
