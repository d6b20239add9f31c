/*
 * Carries a compound of dialogs and a flag to the client, where handle passes both to the client's
 * DialogController along with the local player's registry access.
 */
package espi.mynpcs.packets.client;

import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Dialogs from the server for the client's DialogController: all of them (at login) or the ones
 * that changed.
 */
public class PacketDialogData extends PacketBasic {
	private final class_2487 data;
	private final boolean all;

	public PacketDialogData(class_2487 data, boolean all) {
		this.data = data;
		this.all = all;
	}

	public static void encode(PacketDialogData msg, class_2540 buf) {
		// The compound is written first and the flag second, and decode reads them in the same
		// order; the two methods must stay in step.
		buf.method_10794(msg.data);
		buf.writeBoolean(msg.all);
	}

	public static PacketDialogData decode(class_2540 buf) {
		return new PacketDialogData(buf.method_10798(), buf.readBoolean());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		// The flag tells read whether data holds every dialog or only the changed ones.
		DialogController.instance.read(class_310.method_1551().field_1724.method_56673(), data, all);
	}
}
