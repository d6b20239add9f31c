/*
 * Asks the server to make sure a dialog node exists under one option slot of a parent dialog on
 * the target NPC's dialog role, then replies with the id it resolved to.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.packets.PacketServerBasic;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.client.PacketRoleDialogNodeResolved;
import espi.mynpcs.roles.RoleDialog;

import net.minecraft.class_2540;

public class SPacketRoleDialogEnsureNode extends PacketServerBasic {

    private int parentDialogId;
    private int optionSlot;

    public SPacketRoleDialogEnsureNode() {}

    public SPacketRoleDialogEnsureNode(int parentDialogId, int optionSlot) {
        this.parentDialogId = parentDialogId;
        this.optionSlot = optionSlot;
    }

    /**
     * Writes the parent id and then the slot as two ints; decode must read them back in the same
     * order.
     */
    public static void encode(SPacketRoleDialogEnsureNode msg, class_2540 buf) {
        buf.method_53002(msg.parentDialogId);
        buf.method_53002(msg.optionSlot);
    }

    public static SPacketRoleDialogEnsureNode decode(class_2540 buf) {
        return new SPacketRoleDialogEnsureNode(buf.readInt(), buf.readInt());
    }

    @Override
    public boolean requiresNpc() { return true; }

    @Override
    protected void handle() {
        if (!(npc.role instanceof RoleDialog)) return;
        RoleDialog role = (RoleDialog) npc.role;

        Dialog resolved = role.ensureNode(parentDialogId, optionSlot);
        // A null result is sent as id -1, and the reply repeats the parent id and slot next to the
        // resolved id.
        int resolvedId = resolved != null ? resolved.id : -1;
        Packets.send(player, new PacketRoleDialogNodeResolved(parentDialogId, optionSlot, resolvedId));
    }
}
