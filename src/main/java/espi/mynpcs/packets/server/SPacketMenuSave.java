package espi.mynpcs.packets.server;

import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.constants.EnumMenuType;
import espi.mynpcs.packets.PacketServerBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * A block of the edited NPC's data saved from its screen; ADVANCED may change the role type, which
 * makes the NPC's new role.
 */
public class SPacketMenuSave extends PacketServerBasic {
    private final EnumMenuType type;
    private final class_2487 data;

    public SPacketMenuSave(EnumMenuType type, class_2487 data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean requiresNpc() { return true; }

    public static void encode(SPacketMenuSave msg, class_2540 buf) {
        buf.method_10817(msg.type);
        buf.method_10794(msg.data);
    }

    public static SPacketMenuSave decode(class_2540 buf) {
        return new SPacketMenuSave(buf.method_10818(EnumMenuType.class), buf.method_10798());
    }

    @Override
    protected void handle() {
        // ADVANCED is the only block.
        if (!MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.NPC_ADVANCED)) return;
        // No updateClient, as in SPacketNpcRoleSave: the editor's client already has this data.
        npc.advanced.readToNBT(data);
    }
}
