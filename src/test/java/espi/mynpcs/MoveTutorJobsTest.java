/*
 * Exercises the move tutor role from three sides: the editor that writes its settings into the
 * server role, the player screen that teaches moves and charges for them, and the move relearner's
 * hint and editor. Each test instance starts its own Host and spawns one NPC in its field
 * initializers, since JUnit builds a new instance for every test method by default. syncNpc ticks
 * once so the NPC reaches the client, and stop shuts the host down after each test. Most tests set
 * RoleMoveTutor fields directly on the server object, open the player screen with an empty-handed
 * right-click, and read the result from the party, the player's CobbleDollars and the last chat
 * message.
 */
package espi.mynpcs;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.roles.GuiNpcMoveRelearner;
import espi.mynpcs.client.gui.roles.GuiNpcMoveTutorPlayer;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RoleMoveTutor;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiButtonNop;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;
import espi.mynpcs.shared.client.gui.components.GuiTextFieldNop;
import fr.harmex.cobbledollars.common.utils.extensions.PlayerExtensionKt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The tutor editor, the tutor for players (cost, refusal and rotation rules), the move relearner.
class MoveTutorJobsTest {
    Host h = Host.start(null);
    EntityNPCInterface npc = h.spawn(CustomEntities.entityCustomNpc, 0, 64, 0);

    @BeforeEach
    void syncNpc() {
        h.tick();
    }

    @AfterEach
    void stop() {
        h.stop();
    }

    GuiBasic screen() {
        return (GuiBasic) h.client.field_1755;
    }

    /** Clicks button id on the current screen, then lets the game run a tick. */
    void click(int id) {
        GuiButtonNop b = screen().getButton(id);
        // The press lands one unit inside the button's reported position. The flush and tick let
        // the server answer and the client show any new screen before the next click.
        screen().method_25402(b.method_46426() + 1, b.method_46427() + 1, 0);
        h.flush();
        h.tick();
    }

    void type(int field, String text) {
        GuiTextFieldNop f = screen().getTextField(field);
        screen().method_25402(f.method_46426() + 1, f.method_46427() + 1, 0);
        // The field is emptied first, so the typed characters replace any value it held instead of
        // being appended to it.
        f.method_1852("");
        for (char c : text.toCharArray())
            screen().method_25400(c, 0);
    }

    /** Picks the list row ending in "(id)" / equal to id in a list picker and presses Done. */
    void pick(String id) {
        GuiCustomScrollNop s = screen().getScroll(0);
        List<String> rows = s.getList();
        int row = rows.indexOf(id);
        // An exact match is tried first. Otherwise the first row ending in "(id)" is used, and
        // orElseThrow fails the test if there is neither.
        if (row < 0)
            row = rows.indexOf(rows.stream().filter(r -> r.endsWith("(" + id + ")")).findFirst().orElseThrow());
        // Rows are 14 units tall starting from guiTop + 4, so row 2 is pressed at guiTop + 33;
        // button 2 is then the picker's Done.
        screen().method_25402(s.guiLeft + 2, s.guiTop + 4 + row * 14 + 1, 0);
        click(2);
    }

    RoleMoveTutor tutor() {
        // setRole(10) must install a RoleMoveTutor, or the cast below fails.
        npc.advanced.setRole(10);
        return (RoleMoveTutor) npc.role;
    }

    /** Gives the player exactly these Pokemon. */
    List<Pokemon> party(String... props) {
        PokemonStore store = Cobblemon.INSTANCE.getStorage().getParty(h.player.method_5667());
        // Every current party member is removed first, so lookups by index see only the listed
        // Pokemon, in order.
        for (Pokemon p : store)
            store.remove(p);
        List<Pokemon> party = new ArrayList<>();
        for (String p : props)
            party.add(PokemonProperties.Companion.parse(p).create());
        party.forEach(store::add);
        // The list holds the same Pokemon objects that were added to the party, so tests can check
        // the moves learned on them.
        return party;
    }

    static boolean knows(Pokemon p, String move) {
        // Only the active move set is searched; benched moves are not counted here.
        return p.getMoveSet().getMoves().stream().map(Move::getName).anyMatch(move::equals);
    }

    String lastMessage() {
        List<String> m = h.player.messageStrings();
        // Fails with an index error if the player has not received any message yet.
        return m.get(m.size() - 1);
    }

    @Test
    void editorChangesReachTheServerRole() {
        // The role is captured before any editing, so the final assertions show that the editor's
        // changes were applied to this same server object.
        RoleMoveTutor role = tutor();
        h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
        // These three diamonds are what the item picker offers in grid cell 1, and they become
        // offer 0's cost with a count of 3.
        h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 3));
        h.tick();
        h.useEntity(h.player, npc);
        h.flush();
        click(1);
        click(30);
        click(50); // category TM
        pick("thunderbolt");
        click(90);
        screen().method_25402(screen().guiLeft + 31, screen().guiTop + 69, 0); // grid cell 1: the diamonds
        click(1);
        click(51);
        type(131, "250");
        click(300); // random
        type(320, "3");
        click(310);
        click(330);
        click(402);
        type(452, "500");
        click(10);
        click(300); // species
        click(720);
        pick("Pikachu");
        click(740);
        click(760);
        click(30);
        pick("thunder_punch");
        click(10);
        click(10);
        // The NPC editor is showing again, so every nested screen was closed before the role is
        // read.
        assertInstanceOf(GuiNPCAdvanced.class, screen());

        assertEquals("thunderbolt", role.offers[0].move);
        assertEquals(3, role.offers[0].costItems.get(0).method_7947());
        assertEquals(250, role.offers[1].costMoney);
        assertEquals(RoleMoveTutor.MODE_SPECIES, role.mode);
        assertEquals(RoleMoveTutor.ROTATION_12H, role.rotationMode);
        assertEquals(3, role.randomMoveCount);
        assertEquals(500, role.normalTiers[RoleMoveTutor.TIER_HIGH].costMoney);
        RoleMoveTutor.SpeciesOffer species = role.speciesOffers[0];
        assertEquals("pikachu", species.species);
        assertFalse(species.useRandom);
        assertEquals("thunder_punch", species.manualMoves[0].move);
    }

    @Test
    void speciesTutorTeachesThePickedPokemonAndCharges() {
        List<Pokemon> party = party("bulbasaur level=5", "pikachu level=10");
        RoleMoveTutor role = tutor();
        // The species settings are written straight into the server role before the player opens
        // the tutor, so no editor round trip is involved.
        role.mode = RoleMoveTutor.MODE_SPECIES;
        role.speciesOffers[0].species = "pikachu";
        role.speciesOffers[0].useRandom = false;
        role.speciesOffers[0].manualMoves[0].move = "thunder_punch";
        role.speciesOffers[0].manualMoves[0].costItems.add(new class_1799(class_1802.field_8687, 2));
        h.player.method_31548().method_7394(new class_1799(class_1802.field_8687, 3));
        h.useEntity(h.player, npc);
        h.flush();
        assertInstanceOf(GuiNpcMoveTutorPlayer.class, screen());
        // Species buttons are numbered from 300, one for each matching party member. With only
        // pikachu matching, 301 is absent and 300 selects pikachu.
        assertNull(screen().getButton(301)); // only pikachu matches
        click(300);
        click(100);
        Pokemon pikachu = party.get(1);
        assertTrue(knows(pikachu, "thunder_punch"));
        // Three items held against a cost of two leaves one in slot 0.
        assertEquals(1, h.player.method_31548().method_5438(0).method_7947());
        assertTrue(lastMessage().startsWith("Your Pokemon learned "), lastMessage());
    }

    /** Right-clicks the tutor and presses Learn on offer i. */
    void learn(int i) {
        h.useEntity(h.player, npc);
        h.flush();
        // Learn buttons are numbered 100 plus the offer index.
        click(100 + i);
    }

    @Test
    void costsAndRefusals() {
        Pokemon pikachu = party("pikachu level=40").get(0); // four moves, thunderbolt among them
        RoleMoveTutor role = tutor();
        role.offers[0].move = "thunder_punch";
        role.offers[0].costItems.add(new class_1799(class_1802.field_8687, 2));
        role.offers[1].move = "thunder_wave";
        role.offers[1].costMode = 1;
        role.offers[1].costMoney = 300;
        role.offers[2].move = "surf";
        role.offers[2].costMode = 1;
        role.offers[3].move = "thunderbolt";
        role.offers[3].costMode = 1;
        PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(200));

        h.useEntity(h.player, npc);
        h.flush();
        assertTrue(screen().getLabel(11).text.contains("300 CobbleDollars")); // the offer's price, from the mod's language file
        learn(0);
        // Offer 0 costs two items that the player does not hold. Offers 1 to 3 use costMode 1,
        // which the checks below show is a CobbleDollar price.
        assertEquals("You do not have the items this move costs.", lastMessage());
        learn(1);
        // 200 held against a price of 300 is refused.
        assertEquals("You need 300 CobbleDollars.", lastMessage());
        learn(2);
        assertEquals("Your Pokemon cannot learn this move.", lastMessage());
        learn(3);
        assertEquals("Your Pokemon already knows this move.", lastMessage());
        // None of the four refusals charged anything.
        assertEquals(BigInteger.valueOf(200), PlayerExtensionKt.getCobbleDollars(h.player));

        PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(400));
        learn(1); // the move set is full: the move goes to the bench, and is paid for
        assertTrue(lastMessage().endsWith(" was added to your Pokemon's benched moves."), lastMessage());
        assertFalse(knows(pikachu, "thunder_wave"));
        assertEquals("thunder_wave", pikachu.getBenchedMoves().iterator().next().getMoveTemplate().getName());
        // 400 - 300 = 100, so the move sent to the bench was still charged.
        assertEquals(BigInteger.valueOf(100), PlayerExtensionKt.getCobbleDollars(h.player));
        PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(400));
        learn(1); // benched moves count as known
        assertEquals("Your Pokemon already knows this move.", lastMessage());
        // This refusal leaves the 400 untouched.
        assertEquals(BigInteger.valueOf(400), PlayerExtensionKt.getCobbleDollars(h.player));

        // Calling party with no arguments leaves the party empty.
        party();
        learn(3);
        assertEquals("You have no Pokemon in your party.", lastMessage());
    }

    /** Every tier of both kinds costs money: 100 low, 200 mid, 300 high, 400 status. */
    static void moneyTiers(RoleMoveTutor role) {
        // Worked values: i = 0 gives 100 and i = 3 gives 400, in both the normal and the special
        // tier arrays.
        for (RoleMoveTutor.TutorOffer[] tiers : List.of(role.normalTiers, role.specialTiers))
            for (int i = 0; i < 4; i++) {
                tiers[i].costMode = 1;
                tiers[i].costMoney = 100 * (i + 1);
            }
    }

    @Test
    void randomOffersArePricedByMovePower() {
        party("pikachu level=10");
        RoleMoveTutor role = tutor();
        role.mode = RoleMoveTutor.MODE_RANDOM;
        role.currentRandomMoves.add("thunder_punch"); // power 75: the high tier
        moneyTiers(role);
        PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(1000));
        learn(0);
        assertTrue(lastMessage().startsWith("Your Pokemon learned "), lastMessage());
        // 1000 minus the high tier's price of 300 leaves 700.
        assertEquals(BigInteger.valueOf(700), PlayerExtensionKt.getCobbleDollars(h.player));
    }

    @Test
    void changedSpeciesSlotDrawsForTheNewSpecies() {
        Pokemon charmander = party("charmander level=10").get(0);
        RoleMoveTutor role = tutor();
        role.mode = RoleMoveTutor.MODE_SPECIES;
        role.randomMoveCount = 3;
        role.speciesOffers[1].species = "squirtle";
        moneyTiers(role);
        PlayerExtensionKt.setCobbleDollars(h.player, BigInteger.valueOf(1000));
        role.speciesOffers[1].currentMoves.addAll(List.of("mirror_coat", "ice_punch", "surf")); // drawn for squirtle

        h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
        h.tick();
        h.useEntity(h.player, npc);
        h.flush();
        click(1);
        // Button 721 opens the species picker for slot 1, the slot whose moves are checked at the
        // end.
        click(721);
        pick("Charmander");
        click(10);
        // The wand is taken away so that the next right-click opens the player's tutor screen
        // instead of the editor.
        h.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        h.tick();

        h.useEntity(h.player, npc);
        h.flush();
        click(300);
        click(100);
        assertTrue(lastMessage().startsWith("Your Pokemon learned "), lastMessage());
        // The move learned is the first of slot 1's current moves, so that list must now hold a
        // move charmander can learn, not the squirtle draw set above.
        assertTrue(knows(charmander, role.speciesOffers[1].currentMoves.get(0)));
    }

    @Test
    void randomOffersRotateWhenDue() {
        RoleMoveTutor role = tutor();
        role.mode = RoleMoveTutor.MODE_RANDOM;
        role.rotationMode = RoleMoveTutor.ROTATION_12H;
        role.randomMoveCount = 3;
        h.useEntity(h.player, npc);
        h.flush();
        // Opening the tutor with an empty list draws randomMoveCount moves.
        assertEquals(3, role.currentRandomMoves.size());
        assertNotNull(screen().getButton(102)); // the player sees the three offers

        // One minute short of the rotation interval is not yet due, so lastRotationTime keeps the
        // value set here.
        long notDue = System.currentTimeMillis() - RoleMoveTutor.ROTATION_INTERVAL_MS + 60_000;
        role.lastRotationTime = notDue;
        h.useEntity(h.player, npc);
        assertEquals(notDue, role.lastRotationTime);

        // Exactly one interval ago counts as due, so the draw is renewed and the time is moved
        // forward.
        long due = System.currentTimeMillis() - RoleMoveTutor.ROTATION_INTERVAL_MS;
        role.lastRotationTime = due;
        role.currentRandomMoves.set(0, "growl"); // not teachable: a new draw replaces it
        h.useEntity(h.player, npc);
        assertTrue(role.lastRotationTime > due);
        assertFalse(role.currentRandomMoves.contains("growl"));

        role.rotationMode = RoleMoveTutor.ROTATION_FIXED;
        role.lastRotationTime = due;
        h.useEntity(h.player, npc);
        // With fixed rotation nothing is redrawn, even once the interval has passed.
        assertEquals(due, role.lastRotationTime);
    }

    @Test
    void relearnerHintAndEditor() {
        npc.advanced.setRole(9);
        // Without the wand in hand, using the relearner only sends a chat hint.
        h.useEntity(h.player, npc);
        assertTrue(lastMessage().contains("[Recordador]"));

        h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
        h.tick();
        h.useEntity(h.player, npc);
        h.flush();
        click(1);
        assertInstanceOf(GuiNpcMoveRelearner.class, screen());
        assertTrue(screen().getLabel(0).text.contains("RECORDADOR"));
        click(10);
        assertInstanceOf(GuiNPCAdvanced.class, screen());
    }
}
