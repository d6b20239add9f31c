/*
 * Drives the dialog role's tree editor through the simulated client and checks the dialog tree
 * that the server keeps. The helpers click and type into the screen the client is showing, then
 * flush, so each action's packets are handled before the next assertion. openTree gets from the
 * NPC editor to the role editor, first cycling the role to dialog when the NPC has none. The first
 * test edits a root, a response and a child node, then restarts the host on the same directory to
 * check that the tree was stored and sent again. The second test calls ensureNode directly to pin
 * down how nodes are made and linked.
 */
package espi.mynpcs;

import static org.junit.jupiter.api.Assertions.*;

import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.roles.GuiRoleDialogTree;
import espi.mynpcs.controllers.DialogController;
import espi.mynpcs.controllers.data.Dialog;
import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RoleDialog;
import espi.mynpcs.shared.client.gui.GuiTextAreaScreen;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_339;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The dialog role's tree editor, and the rules for making tree nodes. */
class DialogJobTest {
    private static void click(Host h, class_339 w) {
        // Presses one unit inside the widget's reported position, then flushes so the packets from
        // the press are handled before the caller goes on.
        h.client.field_1755.method_25402(w.method_46426() + 1, w.method_46427() + 1, 0);
        h.flush();
    }

    private static void type(Host h, class_339 field, String text) {
        click(h, field);
        // The click above focuses the field; the characters are then sent to the screen, not to
        // the field object.
        for (char c : text.toCharArray()) h.client.field_1755.method_25400(c, 0);
    }

    /** Types the text into the open text area and presses Done. */
    private static void textArea(Host h, String text) {
        GuiTextAreaScreen area = assertInstanceOf(GuiTextAreaScreen.class, h.client.field_1755);
        type(h, area.getTextField(0), text);
        click(h, area.getButton(0));
    }

    /** Wand right-click on the NPC, then the role's editor. */
    private static GuiRoleDialogTree openTree(Host h, EntityNPCInterface npc) {
        h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
        h.useEntity(h.player, npc);
        h.flush();
        GuiNPCAdvanced editor = assertInstanceOf(GuiNPCAdvanced.class, h.client.field_1755);
        // Only an NPC without a role is cycled, so a reloaded NPC that kept its dialog role goes
        // straight to the role editor.
        if (npc.role == null) {
            click(h, editor.getButton(0));
            click(h, editor.getButton(0));                   // none -> bank -> dialog
        }
        click(h, editor.getButton(1));
        return assertInstanceOf(GuiRoleDialogTree.class, h.client.field_1755);
    }

    @Test
    void treeEditedOnTheServerAndKeptAcrossRestart(@TempDir Path dir) {
        // The world is kept in the temporary directory, so the second Host.start below reloads
        // what this run saved.
        Host h = Host.start(dir);
        int root;
        Dialog clientRoot;
        try {
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);
            h.tick();
            GuiRoleDialogTree tree = openTree(h, npc);
            root = ((RoleDialog) npc.role).dialogId;              // the root was made on the server
            assertNotNull(DialogController.server.dialogs.get(root));
            assertNotNull(tree.getButton(0));                     // the screen shows the root node

            // Button 0 opens a text area for the root's own text, which the next line fills in.
            click(h, tree.getButton(0));
            textArea(h, "Hola");
            type(h, tree.getTextField(1), "Yes");
            click(h, tree.getButton(101));                        // the response is made, its text edited
            textArea(h, "Great");
            // The server's copy is read here, so these assertions show that each edit reached the
            // server and not just the screen.
            Dialog start = DialogController.server.dialogs.get(root);
            assertEquals("Hola", start.text);
            assertEquals("Yes", start.options.get(1).title);
            assertEquals("Great", DialogController.server.dialogs.get(start.options.get(1).dialogId).text);

            click(h, tree.getButton(202));                        // branch into slot 2: a new child
            int child = DialogController.server.dialogs.get(root).options.get(2).dialogId;
            assertNotNull(DialogController.server.dialogs.get(child));
            assertNotNull(tree.getButton(200));                   // moved: back button, no start-text button
            assertNull(tree.getButton(0));
            type(h, tree.getTextField(1), "Bye");
            click(h, tree.getButton(200));                        // back saves the child and returns
            assertEquals("Bye", DialogController.server.dialogs.get(child).options.get(1).title);
            // After going back, the root is shown again: slot 1's field holds its title, and slot
            // 2's button now shows that it leads to a child.
            assertEquals("Yes", tree.getTextField(1).method_1882());
            assertEquals(">", tree.getButton(202).method_25369().getString());
            // The client's copy is kept so that the second run can check that the client received
            // a fresh object at login.
            clientRoot = DialogController.instance.dialogs.get(root);
        } finally {
            h.stop();
        }

        h = Host.start(dir);
        try {
            h.tick();                                             // the loaded NPC reaches the client
            // The NPC is looked up in the reloaded level, because the first host and its entities
            // were stopped.
            EntityNPCInterface npc = (EntityNPCInterface) h.level.entities().stream().filter(e -> e instanceof EntityNPCInterface).findFirst().get();
            assertEquals("Hola", DialogController.server.dialogs.get(root).text);
            assertNotSame(clientRoot, DialogController.instance.dialogs.get(root));   // sent anew at login
            GuiRoleDialogTree tree = openTree(h, npc);
            assertEquals("Yes", tree.getTextField(1).method_1882());
            // Branching into slot 2 again opens the stored child, whose option 1 title was saved
            // as Bye in the first run.
            click(h, tree.getButton(202));
            assertEquals("Bye", tree.getTextField(1).method_1882());
        } finally {
            h.stop();
        }
    }

    @Test
    void nodesAreMadeOnceAndLinkedFromTheirOption() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);
            npc.advanced.setRole(7);
            RoleDialog role = (RoleDialog) npc.role;
            // Parent -1 with slot 0 asks for the root; the new node's id is recorded as the role's
            // dialogId.
            Dialog root = role.ensureNode(-1, 0);
            assertEquals(root.id, role.dialogId);

            Dialog child = role.ensureNode(root.id, 6);
            assertNotEquals(root.id, child.id);
            // A second request for the same parent and slot returns the node that is already
            // linked instead of making another.
            assertSame(child, role.ensureNode(root.id, 6));
            Dialog parent = DialogController.server.dialogs.get(root.id);
            assertEquals(child.id, parent.options.get(6).dialogId);
            assertTrue(parent.options.get(6).hasDialog());

            assertNull(role.ensureNode(root.id, 7));              // slots are 1-6
            assertFalse(parent.options.containsKey(7));
            assertNull(role.ensureNode(child.id + 100, 1));       // unknown parent

            role.dialogId = child.id + 100;                      // start dialog gone: a new one is made
            // Ids are handed out in sequence: if the child got id n, the replacement root made
            // here gets n + 1.
            assertEquals(child.id + 1, role.ensureNode(-1, 0).id);
        } finally {
            h.stop();
        }
    }
}
