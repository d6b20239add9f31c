package espi.mynpcs.packets.server;

import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.packets.PacketServerBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * A role editor's data (role.save) loaded into the server role of the NPC being edited.
 */
public class SPacketNpcRoleSave extends PacketServerBasic {
    private final class_2487 data;

    public SPacketNpcRoleSave(class_2487 data) {
        this.data = data;
    }

    @Override
    public boolean requiresNpc() { return true; }

    public static void encode(SPacketNpcRoleSave msg, class_2540 buf) {
        buf.method_10794(msg.data);
    }

    public static SPacketNpcRoleSave decode(class_2540 buf) {
        return new SPacketNpcRoleSave(buf.method_10798());
    }

    @Override
    protected void handle() {
        if (!MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.NPC_ADVANCED) || npc.role == null) return;
        // No updateClient: the editor's client has this data, and an echo could undo edits made
        // meanwhile; other clients get the NPC's data when a screen about it opens (sendOpenGui).
        npc.role.load(data);
    }
}
