/*
 * Sends an NPC's entity id and its writeSpawnData compound to clients. On arrival, the client
 * looks the id up in its player's world and reads the compound into the entity it finds.
 */
package espi.mynpcs.packets.client;

import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.shared.common.PacketBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The server's data of one NPC (EntityNPCInterface.writeSpawnData), read into the client's copy.
 */
public class PacketNpcData extends PacketBasic {
	private final int entityId;
	private final class_2487 data;

	public PacketNpcData(int entityId, class_2487 data) {
		this.entityId = entityId;
		this.data = data;
	}

	public static void encode(PacketNpcData msg, class_2540 buf) {
		buf.method_53002(msg.entityId);
		buf.method_10794(msg.data);
	}

	public static PacketNpcData decode(class_2540 buf) {
		return new PacketNpcData(buf.readInt(), buf.method_10798());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	protected void handle() {
		// If the id names no NPC in the client's world, the data is dropped without notice.
		if (player.method_37908().method_8469(entityId) instanceof EntityNPCInterface npc)
			npc.readSpawnData(data);
	}
}
