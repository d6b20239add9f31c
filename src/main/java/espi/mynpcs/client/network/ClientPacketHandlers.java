package espi.mynpcs.client.network;

import espi.mynpcs.client.gui.roles.GuiRoleDialogTree;

import net.minecraft.class_310;

/**
 * Client-side work of server-to-client packets, run on the client thread.
 */
public class ClientPacketHandlers {
    /** Passed on to the dialog tree screen when it is the one open; otherwise dropped. */
    public static void handleRoleDialogNodeResolved(int parentDialogId, int optionSlot, int resolvedDialogId) {
        if (class_310.method_1551().field_1755 instanceof GuiRoleDialogTree gui)
            gui.nodeResolved(parentDialogId, optionSlot, resolvedDialogId);
    }
}
