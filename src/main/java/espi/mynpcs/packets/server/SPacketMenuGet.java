/*
 * Sends a menu type to the server. For a player with the advanced permission, the server replies
 * with the edited NPC's DataAdvanced compound as a PacketGuiData.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.constants.EnumMenuType;
import espi.mynpcs.packets.PacketServerBasic;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketGuiData;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * Asks for a block of the edited NPC's data; the reply (PacketGuiData) reaches the open screen.
 */
public class SPacketMenuGet extends PacketServerBasic {
    private final EnumMenuType type;

    public SPacketMenuGet(EnumMenuType type) {
        this.type = type;
    }

    @Override
    public boolean requiresNpc() { return true; }

    public static void encode(SPacketMenuGet msg, class_2540 buf) {
        buf.method_10817(msg.type);
    }

    public static SPacketMenuGet decode(class_2540 buf) {
        return new SPacketMenuGet(buf.method_10818(EnumMenuType.class));
    }

    @Override
    protected void handle() {
        // ADVANCED is the only block.
        if (!MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.NPC_ADVANCED)) return;
        // The reply holds the Role, InteractLine and FTB Quests keys that DataAdvanced.readToNBT
        // reads back when the screen saves.
        Packets.send(player, new PacketGuiData(npc.advanced.save(new class_2487())));
    }
}
