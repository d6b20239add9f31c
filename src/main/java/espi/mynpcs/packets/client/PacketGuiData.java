package espi.mynpcs.packets.client;

import espi.mynpcs.shared.client.gui.listeners.IGuiData;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Data the server sends to the open screen (the reply to SPacketMenuGet); dropped when the screen
 * takes no data.
 */
public class PacketGuiData extends PacketBasic {
	private final class_2487 data;

	public PacketGuiData(class_2487 data) {
		this.data = data;
	}

	public static void encode(PacketGuiData msg, class_2540 buf) {
		buf.method_10794(msg.data);
	}

	public static PacketGuiData decode(class_2540 buf) {
		return new PacketGuiData(buf.method_10798());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		if (class_310.method_1551().field_1755 instanceof IGuiData gui)
			gui.setGuiData(data);
	}
}
