package espi.mynpcs.packets.client;

import espi.mynpcs.MyNpcs;
import espi.mynpcs.constants.EnumGuiType;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2540;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Asks the client to open the screen of a gui type about an NPC (entity id; -1 = none). The client
 * proxy maps the type to its screen.
 */
public class PacketGuiOpen extends PacketBasic {
	private final EnumGuiType gui;
	private final int entityId;

	public PacketGuiOpen(EnumGuiType gui, int entityId) {
		this.gui = gui;
		this.entityId = entityId;
	}

	public static void encode(PacketGuiOpen msg, class_2540 buf) {
		buf.method_10817(msg.gui);
		buf.method_53002(msg.entityId);
	}

	public static PacketGuiOpen decode(class_2540 buf) {
		return new PacketGuiOpen(buf.method_10818(EnumGuiType.class), buf.readInt());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		MyNpcs.proxy.openGui(player.method_37908().method_8469(entityId) instanceof EntityNPCInterface npc ? npc : null, gui);
	}
}
