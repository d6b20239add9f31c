/*
 * Runs the NPC right-click path and the advanced editor through a host. Plain clicks run the role,
 * wand clicks open GuiNPCAdvanced, and editor presses send the role type, quest ids and toggles to
 * the NPC. Two tests start the host twice on the same temp folder to check that role data and
 * quest settings come back after a restart. The permission tests change static MyNpcs and
 * PermissionPlatform settings, which outlive a test, and restore them in finally. main is run as a
 * separate game process whose output the config-file test reads.
 */
package espi.mynpcs.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import espi.mynpcs.CustomEntities;
import espi.mynpcs.CustomItems;
import espi.mynpcs.MyNPCsPermissions;
import espi.mynpcs.MyNpcs;
import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.advanced.GuiNPCFTBQuests;
import espi.mynpcs.client.gui.roles.GuiNpcMoveRelearner;
import espi.mynpcs.permission.AlwaysAllowPermissionHandler;
import espi.mynpcs.permission.PermissionPlatform;
import espi.mynpcs.roles.RoleBank;
import espi.mynpcs.roles.RoleMoveRelearner;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// NPC right-click, the NPC editor, permissions, and the rules they rest on.
class NpcEditorJobTest {
    /**
     * Per-test temp folder. Passing it to Host.start lets a second start reload what the first one
     * saved, while tests passing null keep nothing.
     */
    @TempDir
    Path dir;

    /**
     * Spawns at 1,64,1 and ticks once before returning the NPC.
     */
    private static EntityCustomNpc npc(Host h) {
        EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 1, 64, 1);
        h.tick();
        return npc;
    }

    /**
     * The wand or an empty hand decides between the editor and the role. The flush lets any screen
     * the click opens appear before the caller checks.
     */
    private static void rightClick(Host h, class_3222 p, EntityNPCInterface npc, boolean wand) {
        p.method_6122(class_1268.field_5808, wand ? new class_1799(CustomItems.wand) : class_1799.field_8037);
        h.useEntity(p, npc);
        h.flush();
    }

    /**
     * Presses one pixel inside the button's corner and then flushes what the press sends.
     */
    private static void click(Host h, GuiBasic gui, int button) {
        GuiButtonNop b = gui.getButton(button);
        gui.method_25402(b.method_46426() + 1, b.method_46427() + 1, 0);
        h.flush();
    }

    @Test
    void rightClickRunsTheRoleOrOpensTheEditor() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = npc(h);
            // Role type 9 with an interact line. A plain click sends "name: Hola", runs the role
            // (whose output holds "[Recordador]") and opens no screen.
            npc.advanced.setRole(9);
            npc.advanced.interactLine = "Hola";
            rightClick(h, h.player, npc, false);
            assertTrue(h.player.messageStrings().contains(npc.method_5477().getString() + ": Hola"));
            assertTrue(h.player.messageStrings().stream().anyMatch(m -> m.contains("[Recordador]")));
            assertNull(h.client.field_1755);

            rightClick(h, h.player, npc, true);
            assertInstanceOf(GuiNPCAdvanced.class, h.client.field_1755);
        } finally {
            h.stop();
        }
    }

    @Test
    void questGateStopsTheRoleUntilTheQuestIsDone() {
        Host h = Host.start(null);
        try {
            // Quest 0x7A11 gates the role. Until it is done, the refusal is the only message and
            // the role does not run.
            FTBQuestsAPI.api().getQuestFile(false).addQuest(0x7A11L, "gate");
            EntityCustomNpc npc = npc(h);
            npc.advanced.setRole(9);
            npc.advanced.ftbQuestRequiredId = "7A11";
            rightClick(h, h.player, npc, false);
            assertEquals(java.util.List.of("You have not completed the quest this NPC requires."), h.player.messageStrings());

            // Op level 2 lets the player run the command that completes the quest. Clearing the
            // messages makes the next check see only the new click.
            h.op(h.player, 2);
            h.command(h.player, "ftbquests change_progress Player complete 7A11");
            h.player.messages.clear();
            rightClick(h, h.player, npc, false);
            assertTrue(h.player.messageStrings().stream().anyMatch(m -> m.contains("[Recordador]")));
        } finally {
            h.stop();
        }
    }

    @Test
    void editorSetsTheRoleAndFtbQuestsKeptThroughRestart() {
        Host h = Host.start(dir);
        try {
            EntityCustomNpc npc = npc(h);
            rightClick(h, h.player, npc, true);
            GuiNPCAdvanced editor = (GuiNPCAdvanced) h.client.field_1755;
            for (int i = 0; i < 4; i++) click(h, editor, 0);     // none -> bank -> dialog -> trader -> relearner
            assertInstanceOf(RoleMoveRelearner.class, npc.role);

            // Button 1 opens the role's own screen, here the move relearner's, and ESC returns to
            // the same editor instance.
            click(h, editor, 1);
            assertInstanceOf(GuiNpcMoveRelearner.class, h.client.field_1755);
            h.client.field_1755.method_25404(256, 0, 0);         // ESC: back to the editor
            assertEquals(editor, h.client.field_1755);

            // Button 2 opens the FTB Quests screen. The typed id reaches the NPC once the field
            // loses focus, and button 2 of this screen then turns ftbQuestCompleteEnabled on.
            click(h, editor, 2);
            GuiNPCFTBQuests ftb = (GuiNPCFTBQuests) h.client.field_1755;
            var field = ftb.getTextField(1);
            ftb.method_25402(field.method_46426() + 1, field.method_46427() + 1, 0);
            for (char c : "1A2B".toCharArray()) ftb.method_25400(c, 0);
            ftb.method_25402(0, 0, 0);                          // focus lost: saved
            h.flush();
            click(h, ftb, 2);
            assertEquals("1A2B", npc.advanced.ftbQuestRequiredId);
            assertTrue(npc.advanced.ftbQuestCompleteEnabled);
        } finally {
            h.stop();
        }
        // A second start on the same folder reloads the saved NPC. The server role must again be
        // the relearner, and after a tick the client copy must be too. The reopened screens show
        // selector value 4, the saved id and the toggle at 1.
        h = Host.start(dir);
        try {
            EntityNPCInterface npc = (EntityNPCInterface) h.level.entities().stream().filter(e -> e instanceof EntityNPCInterface).findFirst().get();
            assertInstanceOf(RoleMoveRelearner.class, npc.role);
            h.tick();                                            // loaded NPC's data reaches the client copy
            assertInstanceOf(RoleMoveRelearner.class, ((EntityNPCInterface) h.clientLevel.method_8469(npc.method_5628())).role);
            rightClick(h, h.player, npc, true);
            assertEquals(4, ((GuiBasic) h.client.field_1755).getButton(0).getValue());   // shows "relearner"
            click(h, (GuiBasic) h.client.field_1755, 2);
            GuiNPCFTBQuests ftb = (GuiNPCFTBQuests) h.client.field_1755;
            assertEquals("1A2B", ftb.getTextField(1).method_1882());
            assertEquals(1, ftb.getButton(2).getValue());
        } finally {
            h.stop();
        }
    }

    @Test
    void roleDataIsSavedWithTheNpcAndUnknownTypesGiveNoRole() {
        Host h = Host.start(dir);
        try {
            EntityCustomNpc npc = npc(h);
            // Setting the same type again keeps the role object, so the fee set on it survives.
            npc.advanced.setRole(3);
            ((RoleBank) npc.role).withdrawFee = 12.5;
            npc.advanced.setRole(3);                               // same type: the role is kept
            assertEquals(12.5, ((RoleBank) npc.role).withdrawFee);
            EntityCustomNpc other = npc(h);
            // An unknown type gives no role and resets roleType to 0.
            other.advanced.setRole(99);
            assertNull(other.role);
            assertEquals(0, other.advanced.roleType);
        } finally {
            h.stop();
        }
        h = Host.start(dir);
        try {
            // After the restart the bank NPC is found among the loaded entities and still carries
            // the 12.5 fee.
            assertEquals(12.5, h.level.entities().stream().filter(e -> e instanceof EntityNPCInterface n && n.role instanceof RoleBank)
                    .map(e -> ((RoleBank) ((EntityNPCInterface) e).role).withdrawFee).findFirst().get());
        } finally {
            h.stop();
        }
    }

    @Test
    void permissionsDecideTheEditorAndItsPackets() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = npc(h);
            MyNpcs.OpsOnly = true;                                 // not op: the wand does not open the editor
            rightClick(h, h.player, npc, true);
            assertNull(h.client.field_1755);
            // Op level 4 is enough for the wand to open the editor.
            h.op(h.player, 4);
            rightClick(h, h.player, npc, true);
            assertInstanceOf(GuiNPCAdvanced.class, h.client.field_1755);
            h.op(h.player, 0);
            click(h, (GuiBasic) h.client.field_1755, 0);          // role save refused without op
            assertNull(npc.role);

            MyNpcs.OpsOnly = false;
            // With OpsOnly off, the handler denies every node. With DisablePermissions on,
            // hasPermission uses each node's own default instead.
            PermissionPlatform.setHandler((p, node) -> false);
            MyNpcs.DisablePermissions = true;                      // node defaults: npc.gui yes, soulstone.all no
            assertTrue(MyNPCsPermissions.hasPermission(h.player, MyNPCsPermissions.NPC_ADVANCED));
            assertFalse(MyNPCsPermissions.hasPermission(h.player, MyNPCsPermissions.SOULSTONE_ALL));
            MyNpcs.DisablePermissions = false;                     // the platform handler (here: denies)
            click(h, (GuiBasic) h.client.field_1755, 0);
            assertNull(npc.role);
            // The two refused presses still moved the selector on the screen, so this accepted
            // press saves its third value, role type 8.
            PermissionPlatform.setHandler(new AlwaysAllowPermissionHandler());
            click(h, (GuiBasic) h.client.field_1755, 0);          // the selector is at its 3rd press: trader
            assertEquals(8, npc.advanced.roleType);
        } finally {
            // These settings are static and are reset here so later tests in the same JVM start
            // from defaults.
            MyNpcs.OpsOnly = false;
            MyNpcs.DisablePermissions = false;
            PermissionPlatform.setHandler(new AlwaysAllowPermissionHandler());
            h.stop();
        }
    }

    /** A game of its own (the entrypoints run once per JVM) in the working directory: a wand click by a non-op. */
    public static void main(String[] args) {
        // Prints the client screen after the wand click and exits with 0, so the parent test can
        // read both the output and the exit code.
        Host h = Host.start(null);
        rightClick(h, h.player, npc(h), true);
        System.out.println("screen: " + h.client.field_1755);
        System.exit(0);
    }

    @Test
    void opsOnlyComesFromTheConfigFile() throws Exception {
        // The config file is written before the child starts, so its entrypoints read
        // OpsOnly=true. The child runs the same java and class path with the temp folder as its
        // working directory.
        Path config = Files.createDirectories(dir.resolve("config"));
        Files.writeString(config.resolve("mynpcs.properties"), "OpsOnly=true\n");
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), NpcEditorJobTest.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(game.getInputStream().readAllBytes());
        // Exit code 0 together with "screen: null" means the child ran and the non-op's wand click
        // opened no editor. The child's output is the failure message.
        assertEquals(0, game.waitFor(), out);
        assertTrue(out.contains("screen: null"), out);
    }

}
