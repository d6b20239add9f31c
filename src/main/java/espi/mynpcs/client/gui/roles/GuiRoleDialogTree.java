package espi.mynpcs.client.gui.roles;

import espi.mynpcs.client.gui.util.GuiNPCInterface2;
import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.controllers.data.DialogOption;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketDialogSave;
import espi.mynpcs.packets.server.SPacketRoleDialogEnsureNode;
import espi.mynpcs.roles.RoleDialog;
import espi.mynpcs.shared.client.gui.GuiTextAreaScreen;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiLabel;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_2487;
import net.minecraft.class_437;
import net.minecraft.class_7225;

/**
 * Dialog editor that walks the branch tree. Each screen edits one dialog node:
 * its text, its option labels, and its children. Enter / back to navigate.
 *
 * New dialog ids are minted server-side via {@link SPacketRoleDialogEnsureNode}.
 */
public class GuiRoleDialogTree extends GuiNPCInterface2 {

    private RoleDialog role;

    /**
     * Holds the ancestors of the current node, with the parent last. The depth label shows size +
     * 1.
     */
    private final List<Integer> backStack = new ArrayList<>();

    /**
     * -1 means the role has no start dialog yet.
     */
    private int currentDialogId = -1;

    /**
     * Stops every rebuild from sending another root-mint request while the first reply is pending.
     */
    private boolean waiting = false;

    private static final int ACTION_NONE = 0;
    private static final int ACTION_EDIT_RESPONSE = 1;
    private static final int ACTION_BRANCH = 2;

    private int pendingAction = ACTION_NONE;
    /**
     * Matched against the server reply in nodeResolved. A later click overwrites both, so only the
     * latest request is acted on.
     */
    private int pendingSlot = -1;

    /** After an edit-text subgui opens, holds the dialog id of the node we edited
     * so {@link #subGuiClosed} can route the text-area back to the right Dialog
     * (we may have since flipped currentDialogId when a branch resolved). */
    private int editingChildDialogId = -1;

    public GuiRoleDialogTree(EntityNPCInterface npc) {
        super(npc);
        this.role = (RoleDialog) npc.role;
        this.imageWidth = 380;
        this.imageHeight = 216;
        if (role.dialogId >= 0) {
            this.currentDialogId = role.dialogId;
        }
    }

    @Override
    public void method_25426() {
        super.method_25426();

        if (currentDialogId < 0) {
            //first-time setup - no start dialog yet. Ask server to mint one.
            if (!waiting) {
                waiting = true;
                // A parent of -1 with slot 0 asks for the start node; nodeResolved treats any
                // negative parent as the root.
                Packets.sendServer(new SPacketRoleDialogEnsureNode(-1, 0));
            }
            addLabel(new GuiLabel(0, class_1074.method_4662("dialog.tree.loading", new Object[0]), guiLeft + 10, guiTop + 10));
            return;
        }

        // The client cache can lack the node until the server sends it. No fields are built, and
        // save() then returns early.
        Dialog current = DialogController.instance.dialogs.get(currentDialogId);
        if (current == null) {
            //server hasn't dispatched it yet, or the dialog was just deleted
            this.addLabel(new GuiLabel(0, class_1074.method_4662("dialog.tree.loading", new Object[0]), guiLeft + 10, guiTop + 10));
            return;
        }

        // Breadcrumb / start label
        if (!backStack.isEmpty()) {
            addButton(new GuiButtonNop(this, 200, guiLeft + 4, guiTop + 4, 30, 20, "<-"));
            addLabel(new GuiLabel(0, class_1074.method_4662("dialog.tree.depth", new Object[]{backStack.size() + 1}), guiLeft + 40, guiTop + 10));
        } else {
            this.addLabel(new GuiLabel(0, class_1074.method_4662("dialog.starttext", new Object[0]), guiLeft + 4, guiTop + 10));
        }

        // Dialog text editor
        if (backStack.isEmpty()) {
            // Only the start node's own text is edited here. Deeper nodes get their text edited
            // from the parent's option Edit button.
            this.addButton(new GuiButtonNop(this, 0, guiLeft + 130, guiTop + 5, 50, 20, "selectServer.edit"));
        }

        // Option slots: title field, response "Edit" button and branch button.
        addLabel(new GuiLabel(100, "dialog.options", guiLeft + 4, guiTop + 34));
        // Option slots run 1 to 6, with text field id i, Edit button 100+i and branch button
        // 200+i. Id 200 is reserved for back. For example, slot 1 is at y = guiTop + 47 and slot 6
        // at guiTop + 162.
        for (int i = 1; i < 7; i++) {
            int y = guiTop + 24 + (i * 23);

            this.addLabel(new GuiLabel(i, i + ":", guiLeft + 4, y + 5));
            DialogOption opt = current.options.get(i);
            this.addTextField(new GuiTextFieldNop(i, this, guiLeft + 16, y, 210, 20, opt != null ? opt.title : ""));

            // Edit button - always present; click to open text editor for this option's response.
            this.addButton(new GuiButtonNop(this, 100 + i, guiLeft + 232, y, 60, 20, "selectServer.edit"));

            // Branch button - mints (or reuses) the child node and navigates into it.
            this.addButton(new GuiButtonNop(this, 200 + i, guiLeft + 296, y, 20, 20, "+"));
            boolean hasResponse = opt != null && opt.hasDialog();
            // ">" marks an option that already links to a response dialog.
            this.getButton(200 + i).setDisplayText(hasResponse ? ">" : "+");
        }
    }

    @Override
    public void buttonEvent(GuiButtonNop guibutton) {
        if (guibutton.id == 200) {
            // Save before popping, since the rebuild replaces this node's fields.
            this.save();
            if (!backStack.isEmpty()) {
                currentDialogId = backStack.remove(backStack.size() - 1);
                this.method_25426();
            }
            return;
        }

        if (guibutton.id == 0) {
            // Edit root-dialog text
            this.save();
            Dialog current = DialogController.instance.dialogs.get(currentDialogId);
            String text = current != null ? current.text : "";
            editingChildDialogId = currentDialogId;
            pendingAction = ACTION_NONE;
            setSubGui(new GuiTextAreaScreen(text));
            return;
        }

        // Edit text of an existing option's response. If no response exists yet,
        // mint one (server handles creation + writes back the new id, then the
        // ensureNode handler client-side will open this same subgui).
        if (guibutton.id > 100 && guibutton.id <= 106) {
            this.save();
            int slot = guibutton.id - 100;
            pendingAction = ACTION_EDIT_RESPONSE;
            pendingSlot = slot;
            Packets.sendServer(new SPacketRoleDialogEnsureNode(currentDialogId, slot));
            return;
        }

        // Branch into this option's child node.
        if (guibutton.id > 200 && guibutton.id <= 206) {
            this.save();
            int slot = guibutton.id - 200;
            pendingAction = ACTION_BRANCH;
            pendingSlot = slot;
            Packets.sendServer(new SPacketRoleDialogEnsureNode(currentDialogId, slot));
            return;
        }
    }

    /**
     * Called after the server resolves an ensureNode request.
     * <p>
     * For {@code parentDialogId < 0} (root mint) we just record the new id and rebuild.
     * <p>
     * For child mints we perform the pending action (open edit subgui or branch).
     */
    public void nodeResolved(int parentDialogId, int optionSlot, int resolvedDialogId) {
        // A failed resolve leaves pendingAction set; the next click replaces it. A failed root
        // mint clears waiting, so the next init asks again.
        if (resolvedDialogId < 0) {
            if (parentDialogId < 0) waiting = false;
            return;
        }

        if (parentDialogId < 0) {
            // Root - first-time setup just minted the start node.
            role.dialogId = resolvedDialogId;
            currentDialogId = resolvedDialogId;
            waiting = false;
            this.method_25426();
            return;
        }

        // Child mint - consume pending action.
        if (parentDialogId != currentDialogId || optionSlot != pendingSlot) {
            // Stale packet (user navigated away before reply arrived); ignore.
            return;
        }

        if (pendingAction == ACTION_EDIT_RESPONSE) {
            Dialog child = DialogController.instance.dialogs.get(resolvedDialogId);
            editingChildDialogId = resolvedDialogId;
            pendingAction = ACTION_NONE;
            setSubGui(new GuiTextAreaScreen(child != null ? child.text : ""));
        } else if (pendingAction == ACTION_BRANCH) {
            pendingAction = ACTION_NONE;
            // Push before switching so back returns to this node.
            backStack.add(currentDialogId);
            currentDialogId = resolvedDialogId;
            this.method_25426();
        }
    }

    @Override
    public void subGuiClosed(class_437 subgui) {
        if (subgui instanceof GuiTextAreaScreen g) {
            // Apply text to whatever child-node we were editing (or the current
            // root id). Client copy updates immediately so the next GUI paint
            // reflects the change, and we send it server-side.
            Dialog target = editingChildDialogId >= 0
                ? DialogController.instance.dialogs.get(editingChildDialogId)
                : null;
            if (target != null) {
                target.text = g.text;
                sendSave(target);
            }
            // Cleared so a later subgui close cannot write the same text again.
            editingChildDialogId = -1;
        }
        this.method_25426();
    }

    @Override
    public void save() {
        Dialog current = DialogController.instance.dialogs.get(currentDialogId);
        if (current == null) return;

        boolean changed = false;
        for (int i = 1; i < 7; i++) {
            if (this.getTextField(i) == null) continue;
            String title = this.getTextField(i).method_1882();
            DialogOption opt = current.options.get(i);
            if (opt == null) {
                // Empty titles never create an option. An existing option is kept, with its title
                // set to empty.
                if (title.isEmpty()) continue;
                opt = new DialogOption();
                current.options.put(i, opt);
            }
            if (!title.equals(opt.title)) {
                opt.title = title;
                changed = true;
            }
            // optionType follows the link: 1 when the option points at a dialog, otherwise 0.
            int expectedType = opt.dialogId >= 0 ? 1 : 0;
            if (opt.optionType != expectedType) {
                opt.optionType = expectedType;
                changed = true;
            }
        }
        // Nothing is sent when no title or type changed.
        if (!changed) return;
        sendSave(current);
    }

    private void sendSave(Dialog dialog) {
        class_7225.class_7874 regAccess = player.method_56673();
        Packets.sendServer(new SPacketDialogSave(dialog.category.id, dialog.save(regAccess, new class_2487())));
    }

}
