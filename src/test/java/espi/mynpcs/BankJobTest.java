/*
 * Runs the bank NPC end to end on a test host. The first test types amounts into the screen,
 * presses its buttons and checks player money and the container's bank balance, then restarts the
 * host on the same directory to show the balance survived. The second sends money packets directly
 * to check refusals, the rounded-up fee and a quest gate that lifts once the quest is completed by
 * command.
 */
package espi.mynpcs;

import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import espi.mynpcs.client.gui.roles.GuiNpcBankPlayer;
import espi.mynpcs.containers.ContainerNPCBankInterface;
import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketBankMoneyAction;
import fr.harmex.cobbledollars.common.utils.extensions.PlayerExtensionKt;

import java.math.BigInteger;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bank NPC (role 3), its screen, deposit/withdraw of CobbleDollars, the fee, refusals, the quest gate. */
class BankJobTest {
    private static EntityCustomNpc bankNpc(Host h, double fee, String questId) {
        EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);
        npc.advanced.setRole(3);
        class_2487 tag = new class_2487();
        tag.method_10569("RoleBankID", 0);
        tag.method_10549("BankWithdrawFee", fee);
        // The quest check is switched on only when a quest id is given, so an empty id gives an
        // ungated bank.
        tag.method_10556("BankRequireQuest", !questId.isEmpty());
        tag.method_10582("BankQuestID", questId);
        npc.role.load(tag);
        h.tick();
        return npc;
    }

    private static long dollars(class_3222 p) {
        return PlayerExtensionKt.getCobbleDollars(p).longValue();
    }

    private static GuiNpcBankPlayer screen(Host h) {
        return assertInstanceOf(GuiNpcBankPlayer.class, h.client.field_1755);
    }

    private static void click(GuiNpcBankPlayer gui, class_339 w) {
        // Clicks one pixel inside the widget's top-left corner, going through the screen's own
        // click routing.
        gui.method_25402(w.method_46426() + 1, w.method_46427() + 1, 0);
    }

    @Test
    void depositWithdrawAndRestart(@TempDir Path dir) {
        Host h = Host.start(dir);
        EntityCustomNpc npc;
        try {
            PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(500));
            npc = bankNpc(h, 7, "");
            h.useEntity(h.player, npc);
            h.flush();
            GuiNpcBankPlayer gui = screen(h);
            assertEquals(500, gui.method_17577().balance);

            // The click focuses the field so the typed characters reach it; button 0 deposits and
            // button 1 withdraws.
            click(gui, gui.getTextField(0));
            for (char c : "200".toCharArray()) gui.method_25400(c, 0);
            click(gui, gui.getButton(0));
            h.flush();
            assertEquals(300, dollars(h.player));
            gui = screen(h);
            assertEquals(200, gui.method_17577().bankMoney);
            assertEquals(300, gui.method_17577().balance);

            click(gui, gui.getTextField(0));
            for (char c : "100".toCharArray()) gui.method_25400(c, 0);
            // Withdrawing 100 at a 7% fee pays out 93, and 300 + 93 = 393.
            click(gui, gui.getButton(1));
            h.flush();
            assertEquals(393, dollars(h.player)); // an exact 7% fee: 7, not 8
            assertEquals(100, screen(h).method_17577().bankMoney);
        } finally {
            h.stop();
        }

        // Same directory, so the world saved on stop loads again and the NPC is found by its UUID
        // from the first run.
        h = Host.start(dir);
        try {
            h.useEntity(h.player, h.level.method_14190(npc.method_5667()));
            h.flush();
            assertEquals(100, screen(h).method_17577().bankMoney);
        } finally {
            h.stop();
        }
    }

    @Test
    void feeRefusalsAndQuestGate() {
        Host h = Host.start(null);
        try {
            FTBQuestsAPI.api().getQuestFile(false).addQuest(0xBA4CL, "Bank");
            PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(1000));
            EntityCustomNpc npc = bankNpc(h, 5, "BA4C");
            h.useEntity(h.player, npc);
            h.flush();
            assertNull(h.client.field_1755);
            assertTrue(h.player.messageStrings().contains("You have not completed the quest this NPC requires."));

            // Op level 2 lets the player run the ftbquests command that completes the quest.
            h.op(h.player, 2);
            h.command(h.player, "ftbquests change_progress Player complete BA4C");
            h.useEntity(h.player, npc);
            h.flush();
            screen(h);

            // With 1000 held, 1001 is refused, 400 is deposited leaving 600, and 401 exceeds the
            // 400 banked; the asserts confirm only the middle action happened.
            Packets.sendServer(new SPacketBankMoneyAction(0, 1001));   // more than the player has
            Packets.sendServer(new SPacketBankMoneyAction(0, 400));
            Packets.sendServer(new SPacketBankMoneyAction(1, 401));    // more than the bank holds
            h.flush();
            assertEquals(600, dollars(h.player));
            assertEquals(400, ((ContainerNPCBankInterface) h.player.field_7512).bankMoney);

            // 5% of 150 is 7.5, rounded up to 8, so 142 is paid out: 600 + 142 = 742, and the bank
            // keeps 250.
            Packets.sendServer(new SPacketBankMoneyAction(1, 150));    // fee ceil(7.5) = 8
            h.flush();
            assertEquals(742, dollars(h.player));
            assertEquals(250, screen(h).method_17577().bankMoney);
            assertTrue(h.player.messageStrings().contains("§6Se aplicó una comisión del 5.0% ($8) por el retiro."));
        } finally {
            h.stop();
        }
    }
}
