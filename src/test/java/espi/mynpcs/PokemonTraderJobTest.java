/*
 * Checks the Pokemon trader role from end to end: the editor screens that write each setting into
 * the server role, a full trade with its item cost and the evolution that follows, and each
 * refusal the server gives. trader spawns an NPC whose role asks for a pikachu and two diamonds
 * and gives a level 20 Pokemon with one move, built from the give NBT. party replaces the player's
 * party, and trade sends the trade packet straight to the server, so the checks run even when the
 * screen's trade button is disabled. Results are read from the party's species list, the inventory
 * and the last chat line.
 */
package espi.mynpcs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonEdit;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTrader;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTraderPlayer;
import espi.mynpcs.entity.EntityCustomNpc;
import espi.mynpcs.packets.Packets;
import espi.mynpcs.packets.server.SPacketNpcPokemonTrade;
import espi.mynpcs.roles.RolePokemonTrader;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_339;
import org.junit.jupiter.api.Test;

// The trader editor, trading, and the trader's limit, cooldown and refusal rules.
class PokemonTraderJobTest {
    private static GuiBasic gui(Host h) {
        return (GuiBasic) h.client.field_1755;
    }

    private static void click(Host h, class_339 w) {
        // Presses one unit inside the widget's reported position, then flushes so the packets from
        // the press are handled before the caller goes on.
        gui(h).method_25402(w.method_46426() + 1, w.method_46427() + 1, 0);
        h.flush();
    }

    private static void button(Host h, int id) {
        click(h, gui(h).getButton(id));
    }

    private static void type(Host h, int field, String text) {
        GuiTextFieldNop f = gui(h).getTextField(field);
        click(h, f);
        // The key loop runs once for each character the field already holds, before any new
        // character is typed.
        for (int i = f.method_1882().length(); i > 0; i--) gui(h).method_25404(261, 0, 0);
        for (char c : text.toCharArray()) gui(h).method_25400(c, 0);
    }

    /** Clicks the row showing the given text in the picker's list, then the picker's confirm button. */
    private static void pick(Host h, String row, int confirm) {
        GuiCustomScrollNop scroll = gui(h).getScroll(0);
        int i = scroll.getList().indexOf(row);
        // A missing row fails the test here and names the row, rather than pressing at a negative
        // offset.
        assertTrue(i >= 0, row);
        // Rows are 14 units tall starting from guiTop + 4, so index 1 is pressed at guiTop + 19.
        gui(h).method_25402(scroll.guiLeft + 2, scroll.guiTop + 4 + i * 14 + 1, 0);
        button(h, confirm);
    }

    private static PokemonStore party(Host h, String... pokemon) {
        PokemonStore party = Cobblemon.INSTANCE.getStorage().getParty(h.player.method_5667());
        // Every current member is removed before the listed Pokemon are added, in order.
        for (Pokemon p : party) party.remove(p);
        for (String p : pokemon) party.add(PokemonProperties.Companion.parse(p).create());
        return party;
    }

    private static List<String> species(PokemonStore party) {
        List<String> names = new ArrayList<>();
        // Empty slots are skipped, so the list holds the species names of the occupied slots in
        // slot order.
        for (Pokemon p : party) if (p != null) names.add(p.getSpecies().getResourceIdentifier().method_12832());
        return names;
    }

    private static EntityCustomNpc trader(Host h, String giveSpecies) {
        EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 1, 64, 1);
        npc.advanced.setRole(8);
        RolePokemonTrader role = (RolePokemonTrader) npc.role;
        role.requiredSpecies = "pikachu";
        // Slot 0 of the extra items holds the two diamonds the trade asks for.
        role.extraItemsRequired.items.set(0, new class_1799(class_1802.field_8477, 2));
        role.givePokemonNbt.method_10582("Species", giveSpecies);
        role.givePokemonNbt.method_10569("Level", 20);
        class_2499 moves = new class_2499();
        moves.add(class_2519.method_23256("shadow_ball"));
        role.givePokemonNbt.method_10566("Moves", moves);
        class_2499 ppUps = new class_2499();
        // One PP Up for the first move, matching the Moves list by index.
        ppUps.add(class_2497.method_23247(1));
        role.givePokemonNbt.method_10566("MovesPPUp", ppUps);
        // The role is set directly on the server object; this tick lets the NPC and its role reach
        // the client before anyone interacts with it.
        h.tick();
        return npc;
    }

    private static void trade(Host h) {
        // The packet is sent directly instead of pressing button 100, so refusals can be checked
        // while that button is disabled.
        Packets.sendServer(new SPacketNpcPokemonTrade());
        h.flush();
    }

    private static String last(Host h) {
        List<String> m = h.player.messageStrings();
        // Fails with an index error if no message has arrived yet.
        return m.get(m.size() - 1);
    }

    @Test
    void editorSendsEveryChangeToTheServerRole() {
        Host h = Host.start(null);
        try {
            h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
            // Ten diamonds in the inventory, behind the wand, give the item picker something to
            // choose.
            h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 10));
            EntityCustomNpc npc = h.spawn(CustomEntities.entityCustomNpc, 1, 64, 1);
            h.tick();
            h.useEntity(h.player, npc);
            h.flush();
            assertInstanceOf(GuiNPCAdvanced.class, gui(h));
            for (int i = 0; i < 3; i++) button(h, 0); // none -> bank -> dialog -> pokemon trader
            button(h, 1);
            assertInstanceOf(GuiNpcPokemonTrader.class, gui(h));

            button(h, 300);
            GuiBasic picker = gui(h);
            picker.method_25402(picker.guiLeft + 10 + 20 + 1, picker.guiTop + 68 + 1, 0); // diamonds, after the wand
            button(h, 1);
            // Field 11 sets the picked item's count; the assertions later find 3 diamonds in cost
            // slot 0.
            type(h, 11, "3");
            button(h, 200); // limits on
            type(h, 202, "2");
            button(h, 203); // cooldown in hours
            type(h, 203, "5");
            type(h, 1, "eevee"); // leaving the species field rebuilds the screen, keeping the typed values
            // Button 1001 opens the species picker, and the Vulpix chosen there replaces the typed
            // eevee, as the assertions show.
            button(h, 1001);
            pick(h, "Vulpix", 1);
            button(h, 2); // form normal -> alola

            // The diamonds picked for slot 2 leave the inventory and the picker is re-inited: Done picks nothing.
            button(h, 301);
            picker = gui(h);
            picker.method_25402(picker.guiLeft + 10 + 20 + 1, picker.guiTop + 68 + 1, 0);
            h.client.field_1724.method_31548().method_5447(1, class_1799.field_8037);
            picker.method_25423(h.client, picker.field_22789, picker.field_22790);
            // This leaves cost slot 1 empty, as asserted below.
            button(h, 1);

            button(h, 100);
            assertInstanceOf(GuiNpcPokemonEdit.class, gui(h));
            // The buttons and fields from here to button 131 set the given Pokemon's species,
            // level, shiny flag, form, nature, ability, gender, held item, IVs, EVs and moves, and
            // each is checked against givePokemonNbt below.
            button(h, 101);
            pick(h, "Vulpix", 1);
            type(h, 102, "30");
            button(h, 103); // shiny
            button(h, 104); // alola
            button(h, 105);
            pick(h, "Adamant (Adamant)", 2);
            button(h, 106);
            pick(h, "drought", 2);
            button(h, 1045); // female
            button(h, 160);
            pick(h, "Life Orb (cobblemon:life_orb)", 2);
            button(h, 140); // IVs min
            // Only the first IV and EV values are typed; the other five stay 0, as the array
            // checks show.
            type(h, 110, "25");
            type(h, 120, "252");
            button(h, 130);
            pick(h, "Ice Beam", 1);
            button(h, 131);
            pick(h, "Flamethrower", 1);
            button(h, 10);
            assertInstanceOf(GuiNpcPokemonTrader.class, gui(h));
            gui(h).method_25404(256, 0, 0); // ESC saves and goes back to the NPC editor
            h.flush();
            assertInstanceOf(GuiNPCAdvanced.class, gui(h));

            RolePokemonTrader role = (RolePokemonTrader) npc.role;
            assertEquals("vulpix", role.requiredSpecies);
            assertEquals("alola", role.requiredForm);
            assertEquals(class_1802.field_8477, role.extraItemsRequired.method_5438(0).method_7909());
            assertEquals(3, role.extraItemsRequired.method_5438(0).method_7947());
            assertTrue(role.extraItemsRequired.method_5438(1).method_7960());
            // Limits are on but not global, so the limit applies to each player.
            assertTrue(role.limitEnabled && !role.limitGlobal);
            assertEquals(2, role.maxTrades);
            assertEquals(1, role.cooldownType);
            assertEquals(5, role.cooldownValue);
            class_2487 give = role.givePokemonNbt;
            // Joining the eight values into one string checks them all in a single assertion.
            assertEquals("Vulpix 30 true alola Adamant drought FEMALE cobblemon:life_orb",
                    String.join(" ", give.method_10558("Species"), "" + give.method_10550("Level"), "" + give.method_10577("Shiny"),
                            give.method_10558("Form"), give.method_10558("Nature"), give.method_10558("Ability"),
                            give.method_10558("Gender"), give.method_10558("HeldItem")));
            assertArrayEquals(new int[] {25, 0, 0, 0, 0, 0}, give.method_10561("IVs"));
            assertArrayEquals(new int[] {252, 0, 0, 0, 0, 0}, give.method_10561("EVs"));
            class_2499 moves = give.method_10554("Moves", 8);
            assertEquals("ice_beam flamethrower", moves.method_10608(0) + " " + moves.method_10608(1));
        } finally {
            h.stop();
        }
    }

    @Test
    void tradeTakesThePokemonAndItemsAndGivesTheConfiguredOne() throws InterruptedException {
        Host h = Host.start(null);
        try {
            PokemonStore party = party(h, "pikachu level=12", "bulbasaur level=5");
            h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 3));
            EntityCustomNpc npc = trader(h, "haunter");
            h.useEntity(h.player, npc);
            h.flush();
            GuiNpcPokemonTraderPlayer screen = assertInstanceOf(GuiNpcPokemonTraderPlayer.class, gui(h));
            // The labels show each requirement next to the player's progress, here 3 diamonds held
            // against 2 required.
            assertTrue(screen.getLabel(2).text.contains("Pikachu §a[COMPLETADO]"));
            assertTrue(screen.getLabel(4).text.contains("diamond x2 (3/2)"));
            assertTrue(screen.getLabel(11).text.contains("Haunter"));
            assertTrue(screen.getLabel(14).text.contains("Shadow_ball"));
            // Button 100's flag is set here; the refusal test asserts it clear when no pikachu is
            // held.
            assertTrue(screen.getButton(100).field_22763);

            button(h, 100);
            // The given Pokemon takes the traded pikachu's slot, so the order stays haunter, then
            // bulbasaur.
            assertEquals(List.of("haunter", "bulbasaur"), species(party));
            // 3 - 2 = 1 diamond left.
            assertEquals(1, h.player.method_31548().method_5438(0).method_7947());
            assertTrue(last(h).startsWith("§a¡Intercambio realizado con éxito"));
            Pokemon given = null;
            // Only the given Pokemon is level 20 (the others are 12 and 5), so it is found by its
            // level.
            for (Pokemon p : party) if (p != null && p.getLevel() == 20) given = p;
            assertEquals("shadow_ball", given.getMoveSet().getMoves().get(0).getName());
            assertEquals(18, given.getMoveSet().getMoves().get(0).getMaxPp()); // 15 and one PP Up
            // Polls up to 100 times, 20 ms apart (about 2 seconds), and stops once haunter is
            // gone.
            for (int i = 0; i < 100 && species(party).contains("haunter"); i++) {
                Thread.sleep(20); // the trade evolution runs 200 ms later on the server
                h.flush();
            }
            assertEquals(List.of("gengar", "bulbasaur"), species(party));
        } finally {
            h.stop();
        }
    }

    @Test
    void refusalsLimitsAndCooldown() {
        Host h = Host.start(null);
        try {
            // The party starts empty, so the first trade is refused for the missing pikachu.
            PokemonStore party = party(h);
            EntityCustomNpc npc = trader(h, "bulbasaur");
            RolePokemonTrader role = (RolePokemonTrader) npc.role;
            h.useEntity(h.player, npc);
            h.flush();
            // The player screen's trade button is disabled without a pikachu; trade still reaches
            // the server.
            assertFalse(gui(h).getButton(100).field_22763);
            trade(h);
            assertEquals("§cNo tienes al Pokémon requerido: §epikachu§c en tu equipo.", last(h));
            party.add(PokemonProperties.Companion.parse("pikachu").create());
            trade(h);
            assertEquals("§cNo tienes los ítems requeridos para el intercambio.", last(h));
            role.extraItemsRequired.items.set(1, new class_1799(class_1802.field_8477, 2)); // the same item in two slots
            h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 3));
            // Two slots of two diamonds need 4 in total; with 3 held, the trade is refused.
            trade(h);
            assertEquals("§cNo tienes los ítems requeridos para el intercambio.", last(h));
            role.extraItemsRequired.items.set(1, class_1799.field_8037);

            role.limitEnabled = true;
            // With slot 1 cleared and one more diamond added, 4 are held against 2 required, so
            // this trade goes through with the limit on.
            h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 1));
            trade(h);
            // The pikachu was traded away for the bulbasaur.
            assertEquals(List.of("bulbasaur"), species(party));
            party.add(PokemonProperties.Companion.parse("pikachu").create());
            trade(h);
            // Before maxTrades is raised, the single trade already made reaches the limit.
            assertEquals("§cHas alcanzado tu límite máximo de intercambios con este NPC.", last(h));
            role.maxTrades = 5;
            role.cooldownValue = 10;
            role.playerLastTradeTimes.put(h.player.method_5667(), System.currentTimeMillis() - 1000); // a second ago
            trade(h);
            // A cooldown of 10 with one second gone shows 9 minutes and some seconds left, so the
            // starting cooldownType counts in minutes.
            assertTrue(last(h).startsWith("§cDebes esperar 9m "), last(h));
            role.cooldownType = 1;
            trade(h);
            // cooldownType 1 counts in hours: 10h minus one second shows as 9h 59m.
            assertEquals("§cDebes esperar 9h 59m para volver a intercambiar con este NPC.", last(h));

            role.limitGlobal = true;
            trade(h);
            // Turning on the global limit changes the refusal, even though the player's cooldown
            // is still running.
            assertEquals("§cYa has realizado tu único intercambio permitido con este NPC.", last(h));
            role.globalTradeCount = 5;
            trade(h);
            // globalTradeCount 5 equals maxTrades 5, so the stock is used up.
            assertEquals("§cSe ha agotado el stock de intercambios de este NPC.", last(h));
            assertEquals(List.of("bulbasaur", "pikachu"), species(party));
            // No refusal took any items: 4 held minus the 2 paid for the one trade leaves 2.
            assertEquals(2, h.player.method_31548().method_5438(0).method_7947());

            // A give Pokemon that can't be built: the player keeps the one asked for.
            h.useEntity(h.player, trader(h, "missingno"));
            h.flush();
            // The player meets this trader's pikachu and two-diamond requirements, so the
            // unchanged party shows that the failed build stopped the trade.
            trade(h);
            assertEquals(List.of("bulbasaur", "pikachu"), species(party));
        } finally {
            h.stop();
        }
    }
}
