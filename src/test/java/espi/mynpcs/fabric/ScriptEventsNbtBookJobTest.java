/*
 * Checks that player clicks, block breaks and the scripted item post events on NpcAPI's bus, and
 * that cancelling them fails the click or stops the break. It also checks that the NBT book edits
 * an NPC's saved data. A static listener records each event into shared lists and cancels it while
 * the static cancel flag is set. Tests clear the lists before acting and read them back through
 * take, and the flag is reset in finally. editRole drives the book screen with key presses.
 */
package espi.mynpcs.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import espi.mynpcs.CustomEntities;
import espi.mynpcs.CustomItems;
import espi.mynpcs.api.NpcAPI;
import espi.mynpcs.api.event.ItemEvent;
import espi.mynpcs.api.event.PlayerEvent;
import espi.mynpcs.api.wrapper.BlockWrapper;
import espi.mynpcs.api.wrapper.EntityWrapper;
import espi.mynpcs.client.gui.GuiNbtBook;
import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.roles.RoleBank;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.neoforged.bus.api.Event;
import org.junit.jupiter.api.Test;

// Script events (clicks, breaks, the scripted item; cancel and swallow rules) and the NBT book.
class ScriptEventsNbtBookJobTest {
    /**
     * Labels such as player1 or item2, in posting order, built from each event's type number; take
     * empties it.
     */
    private static final List<String> seen = new ArrayList<>();
    /**
     * The event objects, added in step with seen so a test can read fields of a given one.
     */
    private static final List<Event> events = new ArrayList<>();
    private static boolean cancel;

    static {
        // Stands for a script: records each event of NpcAPI's bus and cancels it while asked to.
        NpcAPI.Instance().events().addListener(Event.class, e -> {
            if (e instanceof PlayerEvent.InteractEvent i) seen.add("player" + i.type);
            else if (e instanceof ItemEvent.InteractEvent i) seen.add("item" + i.type);
            else if (e instanceof PlayerEvent.BreakEvent) seen.add("break");
            else return;
            events.add(e);
            e.setCanceled(cancel);
        });
    }

    /**
     * Returns a copy of the labels so far and clears them, so each check sees only events since
     * the previous call.
     */
    private static List<String> take() {
        List<String> list = List.copyOf(seen);
        seen.clear();
        return list;
    }

    /**
     * null gives an empty main hand.
     */
    private static void hold(class_3222 p, class_1792 item) {
        p.method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item));
    }

    @Test
    void clicksBreaksAndTheScriptedItemPostEvents() {
        Host h = Host.start(null);
        try {
            class_3222 bob = h.join("Bob", false);
            class_2338 pos = new class_2338(3, 64, 3);
            h.level.method_8501(pos, class_2246.field_10340.method_9564());
            seen.clear();
            events.clear();

            // Clicking another player posts one player event of type 1, whose target wraps that
            // player.
            h.useEntity(h.player, bob);
            assertEquals(List.of("player1"), take());
            PlayerEvent.InteractEvent ev = (PlayerEvent.InteractEvent) events.get(0);
            assertSame(h.player, ev.player.entity());
            assertEquals(new EntityWrapper(bob), ev.target);

            // The block click's own item use (the host follows it up) is swallowed; the next air use is not.
            hold(h.player, CustomItems.scripted_item);
            assertEquals(class_1269.field_5811, h.useBlock(h.player, pos));
            // events still holds the earlier player1 event, so index 1 is this click's player
            // event, whose target wraps the block.
            assertEquals(List.of("player2", "item2"), take());
            assertEquals(new BlockWrapper(h.level, pos), ((PlayerEvent.InteractEvent) events.get(1)).target);
            h.useItem(h.player);
            assertEquals(List.of("player0", "item0"), take());
            // An empty-hand block click has no item use after it: a later tick's air click still posts.
            hold(h.player, null);
            h.useBlock(h.player, pos);
            take();
            h.tick(5);
            hold(h.player, CustomItems.scripted_item);
            h.useItem(h.player);
            assertEquals(List.of("player0", "item0"), take());

            // Breaking the stone posts one break event whose block wraps the position.
            assertTrue(h.breakBlock(h.player, pos));
            assertEquals(List.of("break"), take());
            assertEquals(new BlockWrapper(h.level, pos), ((PlayerEvent.BreakEvent) events.get(events.size() - 1)).block);
        } finally {
            h.stop();
        }
    }

    @Test
    void cancelledEventsFailTheClickAndStopTheBreak() {
        Host h = Host.start(null);
        try {
            class_3222 bob = h.join("Bob", false);
            class_2338 pos = new class_2338(3, 64, 3);
            h.level.method_8501(pos, class_2246.field_10340.method_9564());
            hold(h.player, CustomItems.scripted_item);
            seen.clear();
            // With cancel set, every recorded event is cancelled as it is posted.
            cancel = true;

            // Cancelled events give field_5814 for item, entity and block use. The break returns
            // false and the stone stays in place.
            assertEquals(class_1269.field_5814, h.useItem(h.player).method_5467());
            assertEquals(class_1269.field_5814, h.useEntity(h.player, bob));
            assertEquals(class_1269.field_5814, h.useBlock(h.player, pos));
            assertFalse(h.breakBlock(h.player, pos));
            // The item's event is not posted once the player's is cancelled.
            assertEquals(List.of("player0", "player1", "player2", "break"), take());
            assertSame(class_2246.field_10340, h.level.method_8320(pos).method_26204());
        } finally {
            cancel = false;
            h.stop();
        }
    }

    /**
     * Presses the key code the given number of times.
     */
    private static void key(GuiNbtBook gui, int key, int times) {
        for (int i = 0; i < times; i++) gui.method_25404(key, 0, 0);
    }

    /** Opens the book on the NPC, moves to the end of "Role:N", replaces N, optionally drops the last '}', Done. */
    private static void editRole(Host h, EntityCustomNpc npc, char role, boolean breakText) {
        // With the book in hand, right-clicking the NPC opens GuiNbtBook. Its text field holds the
        // NPC's saved compound as text.
        h.useEntity(h.player, npc);
        h.flush();
        GuiNbtBook gui = assertInstanceOf(GuiNbtBook.class, h.client.field_1755);
        GuiTextFieldNop area = gui.getTextField(0);
        gui.method_25402(area.method_46426() + 1, area.method_46427() + 1, 0);
        String text = area.method_1882();
        assertEquals(npc.method_5647(new class_2487()).method_10714(), text);
        // These two extra presses remove the last character before the role edit, leaving the
        // compound unbalanced.
        if (breakText) {
            key(gui, 269, 1);
            key(gui, 259, 1);
        }
        key(gui, 268, 1);
        // The cursor moves indexOf("Role:") + 6 places from the start. If "Role:" sits at index
        // 10, the digit is at 15 and the cursor ends at 16, just after it, so the next 259 deletes
        // the digit and the typed char replaces it.
        key(gui, 262, text.indexOf("Role:") + 6);
        key(gui, 259, 1);
        gui.method_25400(role, 0);
        // Done sends the text, and the screen closes whether or not the text parses.
        GuiButtonNop done = gui.getButton(0);
        gui.method_25402(done.method_46426() + 1, done.method_46427() + 1, 0);
        h.flush();
        assertNull(h.client.field_1755);
    }

    @Test
    void nbtBookShowsAndSavesAnNpcsNbtAndRefusesABrokenText() {
        Host h = Host.start(null);
        try {
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 1, 64, 1);
            h.tick();
            hold(h.player, CustomItems.nbt_book);

            // Role 3 parses, so the server NPC gets a RoleBank, and after a tick the client copy
            // has roleType 3.
            editRole(h, npc, '3', false);
            assertInstanceOf(RoleBank.class, npc.role);
            h.tick();
            assertEquals(3, ((EntityCustomNpc) h.clientLevel.method_8469(npc.method_5628())).advanced.roleType);

            // The broken text leaves the role a bank and sends the player a parse message
            // containing "Expected".
            editRole(h, npc, '8', true);
            assertInstanceOf(RoleBank.class, npc.role);
            assertTrue(h.player.messageStrings().get(h.player.messages.size() - 1).contains("Expected"));
        } finally {
            h.stop();
        }
    }
}
