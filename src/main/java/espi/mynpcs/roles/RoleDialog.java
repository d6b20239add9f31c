package espi.mynpcs.roles;

import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.controllers.data.DialogOption;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_2487;

/**
 * An NPC with a dialog tree: its start dialog, whose options lead to further dialogs.
 */
public class RoleDialog extends RoleInterface {
    /** The start dialog; -1 = none yet. */
    public int dialogId = -1;

    public RoleDialog(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public class_2487 save(class_2487 tag) {
        tag.method_10569("RoleDialogID", dialogId);
        return tag;
    }

    @Override
    public void load(class_2487 tag) {
        dialogId = tag.method_10573("RoleDialogID", 99) ? tag.method_10550("RoleDialogID") : -1;
    }

    @Override
    public int getType() {
        return 7;
    }

    /**
     * Finds the dialog of a tree node, making it when absent (server side). A negative parent asks
     * for the start dialog; otherwise the node is the one option slot (1-6) of the parent leads to,
     * and the option is made to lead to the new dialog. Null for an unknown parent or a bad slot.
     */
    public Dialog ensureNode(int parentDialogId, int optionSlot) {
        DialogController controller = DialogController.server;
        if (parentDialogId < 0) {
            Dialog start = controller.dialogs.get(dialogId);
            if (start == null) {
                start = controller.createDialog();
                dialogId = start.id;
            }
            return start;
        }
        Dialog parent = controller.dialogs.get(parentDialogId);
        if (parent == null || optionSlot < 1 || optionSlot > 6) return null;
        DialogOption option = parent.options.computeIfAbsent(optionSlot, slot -> new DialogOption());
        Dialog child = controller.dialogs.get(option.dialogId);
        if (child == null) {
            child = controller.createDialog();
            option.dialogId = child.id;
            option.optionType = 1;
            controller.saveDialog(parent);
        }
        return child;
    }
}
