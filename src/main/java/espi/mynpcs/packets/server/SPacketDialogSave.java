/*
 * Sends a category id and a dialog's compound to the server. handle checks the global-dialog
 * permission and the category, rebuilds a Dialog from the compound and gives it to the server
 * DialogController to store.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.controllers.data.DialogCategory;
import espi.mynpcs.packets.PacketServerBasic;

import net.minecraft.class_2487;
import net.minecraft.class_2540;

/**
 * A dialog edited on the client (Dialog.save), kept by the server under its id in that category.
 */
public class SPacketDialogSave extends PacketServerBasic {
    private final int categoryId;
    private final class_2487 data;

    public SPacketDialogSave(int categoryId, class_2487 data) {
        this.categoryId = categoryId;
        this.data = data;
    }

    public static void encode(SPacketDialogSave msg, class_2540 buf) {
        buf.method_53002(msg.categoryId);
        buf.method_10794(msg.data);
    }

    public static SPacketDialogSave decode(class_2540 buf) {
        return new SPacketDialogSave(buf.readInt(), buf.method_10798());
    }

    @Override
    protected void handle() {
        DialogCategory category = DialogController.server.categories.get(categoryId);
        // An unknown category id drops the packet, the same as a missing permission; the wand
        // check in Packets.server has already run by this point.
        if (!MyNPCsPermissions.hasPermission(player, MyNPCsPermissions.GLOBAL_DIALOG) || category == null) return;
        Dialog dialog = new Dialog();
        dialog.readNBT(player.method_56673(), data);
        // The category comes from the packet's own id and is set after reading, before saveDialog.
        dialog.category = category;
        DialogController.server.saveDialog(dialog);
    }
}
