/*
 * Moves a player's faction points from the server to the client's shared PlayerFactionData, as a
 * compound keyed by the faction id written as text.
 */
package espi.mynpcs.packets.client;

import espi.mynpcs.controllers.data.PlayerFactionData;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The player's faction points, sent to their client after a change.
 */
public class PacketPlayerFactions extends PacketBasic {
	private final class_2487 data;

	public PacketPlayerFactions(class_2487 data) {
		this.data = data;
	}

	public static void encode(PacketPlayerFactions msg, class_2540 buf) {
		buf.method_10794(msg.data);
	}

	public static PacketPlayerFactions decode(class_2540 buf) {
		return new PacketPlayerFactions(buf.method_10798());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		// load clears the old map first, so any faction missing from this compound disappears on
		// the client.
		PlayerFactionData.client.load(data);
	}
}
