/*
 * Drives a full game host through the Pokémon trainer role. startWith starts the host and leaves
 * the player with one given Pokémon. trainer spawns an NPC set to role type 11 with one level-5
 * charmander. The GUI helpers press and type into whatever screen is open. Each test must call
 * startWith first, because every other helper reads the field it sets, and each test stops the
 * host in a finally block. The tests cover the editor saving into the role, a battle with its
 * lines and rewards, a challenge that starts no battle, and the refusal, cooldown and
 * special-reward rules.
 */
package espi.mynpcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.battles.BattleFormat;
import com.cobblemon.mod.common.battles.BattleRegistry;
import com.cobblemon.mod.common.battles.BattleSide;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.pokemon.Pokemon;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

import espi.mynpcs.client.gui.advanced.GuiNPCAdvanced;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonEdit;
import espi.mynpcs.client.gui.roles.GuiNpcPokemonTrainer;
import espi.mynpcs.client.gui.roles.SubGuiNpcPokemonRewards;
import espi.mynpcs.client.gui.select.GuiListSelection;
import espi.mynpcs.controllers.data.PlayerData;
import espi.mynpcs.controllers.data.PlayerFactionData;
import espi.mynpcs.entity.EntityNPCInterface;
import espi.mynpcs.roles.RolePokemonTrainer;
import espi.mynpcs.shared.client.gui.components.GuiBasic;
import espi.mynpcs.shared.client.gui.components.GuiCustomScrollNop;

import java.util.List;

import net.fabricmc.loader.impl.launch.knot.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_339;
import net.minecraft.class_342;
import org.junit.jupiter.api.Test;

// The trainer editor and the trainer battle, then the refusal, cooldown and reward rules.
class PokemonTrainerJobTest {
    /**
     * Set by startWith and read by every other helper, so it is null until a test calls startWith.
     */
    private Host h;

    /**
     * Starts a fresh host and puts the player at 0,64,0. It removes the Pokémon already in the
     * party and then adds one created from the properties string, for example "pikachu level=10",
     * so battles use that Pokémon. The returned instance lets a test heal it later.
     */
    private Pokemon startWith(String pokemon) {
        h = Host.start(null);
        h.player.method_5814(0, 64, 0);
        PokemonStore party = Cobblemon.INSTANCE.getStorage().getParty(h.player.method_5667());
        for (Pokemon left : party)
            party.remove(left);
        Pokemon mon = PokemonProperties.Companion.parse(pokemon).create();
        party.add(mon);
        return mon;
    }

    /**
     * Spawns an NPC x blocks along at height 64, z 2, and gives it role type 11. The party gets
     * one compound with Species charmander and Level 5, which tests then edit in place through
     * role.party.
     */
    private RolePokemonTrainer trainer(double x) {
        EntityNPCInterface npc = h.spawn(CustomEntities.entityCustomNpc, x, 64, 2);
        npc.advanced.setRole(11);
        RolePokemonTrainer role = (RolePokemonTrainer) npc.role;
        class_2487 mon = new class_2487();
        mon.method_10582("Species", "charmander");
        mon.method_10569("Level", 5);
        role.party.add(mon);
        return role;
    }

    /**
     * The most recent chat string the player got; it throws an index error if none has arrived.
     */
    private String last() {
        var m = h.player.messageStrings();
        return m.get(m.size() - 1);
    }

    /**
     * Sums method_7947 over the stacks in field_7547 whose method_7909 is the given item, compared
     * by reference. The result is 0 when none match.
     */
    private int count(Object item) {
        int n = 0;
        for (class_1799 stack : h.player.method_31548().field_7547)
            n += stack.method_7909() == item ? stack.method_7947() : 0;
        return n;
    }

    /**
     * Casts the client's current screen, so it throws when a non-GuiBasic screen is open.
     */
    private GuiBasic screen() {
        return (GuiBasic) h.client.field_1755;
    }

    /**
     * Presses one pixel inside the widget's top-left corner so the hit test lands on it. It then
     * flushes, so whatever the press sends is handled before the next step.
     */
    private void click(class_339 w) {
        screen().method_25402(w.method_46426() + 1, w.method_46427() + 1, 0);
        h.flush();
    }

    /**
     * Focuses the field, presses 269 once, then presses 259 once for each character the field
     * holds, and then types the text one char at a time. An empty string therefore only clears the
     * field, which the move fields 131 and 133 rely on.
     */
    private void type(class_342 field, String text) {
        click(field);
        screen().method_25404(269, 0, 0);
        for (int i = field.method_1882().length(); i > 0; i--)
            screen().method_25404(259, 0, 0);
        for (char c : text.toCharArray())
            screen().method_25400(c, 0);
    }

    @Test
    void editorReachesServerRole() {
        startWith("pikachu level=10");
        try {
            RolePokemonTrainer role = trainer(0);
            // The wand in the main hand makes the right-click open the NPC editor instead of
            // running the role.
            h.player.method_6122(class_1268.field_5808, new class_1799(CustomItems.wand));
            // Three of field_8477 in the inventory give the reward item picker an entry to offer.
            h.player.method_31548().method_7394(new class_1799(class_1802.field_8477, 3));
            h.tick();
            h.useEntity(h.player, role.npc);
            h.flush();
            // Button 1 of the advanced NPC editor opens the trainer's own screen.
            click(((GuiNPCAdvanced) screen()).getButton(1));
            GuiNpcPokemonTrainer gui = (GuiNpcPokemonTrainer) screen();
            // Range 20 and cooldown value 5 are typed into fields 1 and 2. Buttons 2 to 6 are each
            // pressed once, and together they give the cooldown type, flags and trainer type
            // asserted below.
            type(gui.getTextField(1), "20");
            click(gui.getButton(2));
            type(gui.getTextField(2), "5");
            click(gui.getButton(3));
            click(gui.getButton(4));
            click(gui.getButton(5));
            click(gui.getButton(6));
            type(gui.getTextField(30), "Fight!");

            // Button 20 opens the editor for the first party member, with species and level in
            // fields 101 and 102. Moves go into fields 130 to 133 with 131 and 133 left empty.
            // Empty slots are not kept, so thunderbolt lands at index 1 of Moves and its PP Up
            // count at index 1 of MovesPPUp.
            click(gui.getButton(20));
            GuiNpcPokemonEdit edit = (GuiNpcPokemonEdit) screen();
            type(edit.getTextField(101), "pikachu");
            type(edit.getTextField(102), "12");
            type(edit.getTextField(130), "thunder_shock");
            type(edit.getTextField(131), "");
            type(edit.getTextField(132), "thunderbolt");
            type(edit.getTextField(133), "");
            click(edit.getButton(152)); // one PP Up on thunderbolt
            click(edit.getButton(10));

            // Button 9 opens the rewards sub-screen. Fields 203 to 205 end up as rewardExp 50,
            // rewardFactionID 2 and rewardFactionPoints 7, and the text in 310 is added as a
            // command when button 301 is pressed.
            click(gui.getButton(9));
            SubGuiNpcPokemonRewards rewards = (SubGuiNpcPokemonRewards) screen();
            type(rewards.getTextField(203), "50");
            type(rewards.getTextField(204), "2");
            type(rewards.getTextField(205), "7");
            type(rewards.getTextField(310), "say hi");
            click(rewards.getButton(301));
            // Button 210 opens the item selection list. The first time the list is cancelled,
            // which must return to the same rewards screen with no item added. The second time an
            // entry is picked and confirmed.
            click(rewards.getButton(210));
            click(screen().getButton(3));                 // Cancel: back, nothing reported
            assertSame(rewards, screen());
            click(rewards.getButton(210));
            GuiCustomScrollNop list = ((GuiListSelection) screen()).getScroll(0);
            // Clicks 4 + 14 + 1 pixels below the list's top. The later check that the single
            // reward item is field_8477 shows which entry that click picks.
            screen().method_25402(list.guiLeft + 2, list.guiTop + 4 + 14 + 1, 0);
            click(screen().getButton(2));                 // Done: reported once
            assertSame(rewards, screen());
            click(rewards.getButton(10));
            assertSame(gui, screen());
            screen().method_25404(256, 0, 0);             // ESC saves and returns to the NPC editor
            h.flush();
            assertInstanceOf(GuiNPCAdvanced.class, screen());

            // role is the instance trainer() returned, not anything the screens hold, so these
            // checks only pass if the edits reached it.
            assertEquals(20, role.range);
            assertEquals(1, role.cooldownType);
            assertEquals(5, role.cooldownValue);
            assertFalse(role.fightInteracting);
            assertTrue(role.fightOnSight);
            assertEquals(1, role.trainerType);
            assertFalse(role.prefixEnabled);
            assertEquals("Fight!", role.challengeLine);
            assertEquals("pikachu", role.party.method_10602(0).method_10558("Species"));
            assertEquals(12, role.party.method_10602(0).method_10550("Level"));
            assertEquals("thunderbolt", role.party.method_10602(0).method_10554("Moves", 8).method_10608(1));
            assertEquals(1, role.party.method_10602(0).method_10554("MovesPPUp", 3).method_10600(1));
            assertEquals(50, role.rewardExp);
            assertEquals(2, role.rewardFactionID);
            assertEquals(7, role.rewardFactionPoints);
            assertEquals("say hi", role.rewardCommands.get(0));
            assertEquals(1, role.rewardItems.size());
            assertEquals(class_1802.field_8477, role.rewardItems.get(0).method_7909());
        } finally {
            h.stop();
        }
    }

    @Test
    void battleAndRewards() {
        startWith("pikachu level=10");
        try {
            // Two quests. 0x7A1 is completed by the NPC's ftbQuestComplete setting when the
            // challenge starts. 0x7A2 is completed only by the reward command, which names it by
            // the hex text 7A2.
            BaseQuestFile quests = FTBQuestsAPI.api().getQuestFile(false);
            var challenged = quests.addQuest(0x7A1L, "Challenge");
            var byCommand = quests.addQuest(0x7A2L, "Reward");
            RolePokemonTrainer role = trainer(0);
            role.npc.advanced.ftbQuestCompleteEnabled = true;
            role.npc.advanced.ftbQuestCompleteId = "7A1";
            role.rewardItems.add(new class_1799(class_1802.field_8477, 2));
            role.rewardExp = 30;
            role.rewardFactionID = 1;
            role.rewardFactionPoints = 5;
            role.rewardCommands.add("ftbquests change_progress @p complete 7A2");
            // One move, ember, with 3 PP Ups. The max PP of 40 asserted after the challenge shows
            // the ups were applied to the Pokémon the battle was built from.
            class_2499 moves = new class_2499(), ppUps = new class_2499();
            moves.add(class_2519.method_23256("ember"));
            ppUps.add(class_2497.method_23247(3));
            role.party.method_10602(0).method_10566("Moves", moves);
            role.party.method_10602(0).method_10566("MovesPPUp", ppUps);
            String name = role.npc.method_5477().getString();

            // Without the wand the role runs: the challenge is sent as "name: line" and a battle
            // starts at once, so it can be looked up right after the flush.
            h.useEntity(h.player, role.npc);
            h.flush();
            assertEquals(name + ": " + role.challengeLine, last());
            PokemonBattle battle = BattleRegistry.INSTANCE.getBattleByParticipatingPlayerId(h.player.method_5667());
            // Side 2 holds the NPC's actor, and getOriginalPokemon gives the Pokémon the role
            // built from its party compound.
            Pokemon charmander = battle.getSide2().getActors()[0].getPokemonList().get(0).getOriginalPokemon();
            assertEquals(40, charmander.getMoveSet().getMoves().get(0).getMaxPp());
            assertTrue(quests.getTeamData(h.player).get().isCompleted(challenged));

            // Ending with true makes the NPC say its lose line and pays every reward. The player
            // gets 2 items, 30 in field_7495 and 5 faction points, seen in both the server player
            // data and the client copy, and the command completes its quest.
            BattleRegistry.endBattle(h.player, true);
            h.flush();
            assertEquals(name + ": " + role.loseLine, last());
            assertEquals(2, count(class_1802.field_8477));
            assertEquals(30, h.player.field_7495);
            assertEquals(5, PlayerData.get(h.player).factionData.factionData.get(1));
            assertEquals(5, PlayerFactionData.client.factionData.get(1));
            assertTrue(quests.getTeamData(h.player).get().isCompleted(byCommand));

            // Fight on sight: the NPC's role goal challenges a player in range; a lost battle gets the win line.
            RolePokemonTrainer sight = trainer(3);
            sight.fightOnSight = true;
            // The second trainer stands at 3,64,2 near the player at 0,64,0. Two ticks let its
            // role goal send the challenge and start a battle with no click.
            h.tick(2);
            assertEquals(name + ": " + sight.challengeLine, last());
            PokemonBattle sightBattle = BattleRegistry.INSTANCE.getBattleByParticipatingPlayerId(h.player.method_5667());
            assertNotNull(sightBattle);
            h.tick(3); // no new challenge while the battle runs
            assertSame(sightBattle, BattleRegistry.INSTANCE.getBattleByParticipatingPlayerId(h.player.method_5667()));
            // Ending with false here makes the NPC say its win line instead.
            BattleRegistry.endBattle(h.player, false);
            h.flush();
            assertEquals(name + ": " + sight.winLine, last());
        } finally {
            h.stop();
        }
    }

    @Test
    void aChallengeThatStartsNoBattleLetsTheTargetGo() {
        startWith("pikachu level=10");
        try {
            // A second player stands beside the first with a bulbasaur, so it is also a valid
            // target.
            var other = h.join("Other", false);
            other.method_5814(1, 64, 0);
            Cobblemon.INSTANCE.getStorage().getParty(other.method_5667()).add(PokemonProperties.Companion.parse("bulbasaur").create());
            RolePokemonTrainer sight = trainer(3);
            // A species the battle cannot be built from, so the sight challenge is sent but no
            // battle follows.
            sight.party.method_10602(0).method_10582("Species", "missingno");
            sight.fightOnSight = true;
            String challenge = sight.npc.method_5477().getString() + ": " + sight.challengeLine;
            // Over five ticks the first player hears the challenge exactly once and the other
            // player then hears it too. This shows that a failed challenge neither repeats on its
            // target nor keeps the NPC from moving on.
            h.tick(5);
            assertEquals(1, h.player.messageStrings().stream().filter(challenge::equals).count());
            assertTrue(other.messageStrings().contains(challenge));

            // A later battle between the two players is not taken for the failed NPC battle.
            BattleRegistry.INSTANCE.startBattle(BattleFormat.Companion.getGEN_9_SINGLES(),
                    new BattleSide(new PlayerBattleActor(h.player.method_5667(), List.of())),
                    new BattleSide(new PlayerBattleActor(other.method_5667(), List.of())), false);
            // Ending this player-against-player battle is the case that must not send the NPC's
            // lose line.
            BattleRegistry.endBattle(h.player, true);
            h.flush();
            assertFalse(h.player.messageStrings().contains(sight.npc.method_5477().getString() + ": " + sight.loseLine));
        } finally {
            h.stop();
        }
    }

    @Test
    void refusalsCooldownsAndRewardCount() {
        Pokemon mon = startWith("pikachu level=10");
        try {
            // Two trainers at x 0 and 1; other completes quest 0x7A3 only if a battle with it
            // actually starts.
            RolePokemonTrainer timed = trainer(0);
            RolePokemonTrainer other = trainer(1);
            var quests = FTBQuestsAPI.api().getQuestFile(false);
            var refused = quests.addQuest(0x7A3L, "Refused");
            other.npc.advanced.ftbQuestCompleteEnabled = true;
            other.npc.advanced.ftbQuestCompleteId = "7A3";
            String name = timed.npc.method_5477().getString();
            // The first click starts a battle with timed, so the click on other is refused with
            // the already-in-battle message.
            h.useEntity(h.player, timed.npc);
            h.useEntity(h.player, other.npc);
            assertEquals("Ya estás en un combate Pokémon.", last());
            // After the loss, timed refuses a rematch with its tired message. The player's only
            // Pokémon is left unable to fight, so other refuses, starts no battle and leaves its
            // quest open.
            BattleRegistry.endBattle(h.player, false);
            h.flush();
            h.useEntity(h.player, timed.npc);
            assertEquals(name + " está cansado para otro combate.", last());
            h.useEntity(h.player, other.npc);
            assertEquals("§cNo tienes ningún Pokémon consciente en tu equipo para combatir.", last());
            assertNull(BattleRegistry.INSTANCE.getBattleByParticipatingPlayerId(h.player.method_5667()));
            assertFalse(quests.getTeamData(h.player).get().isCompleted(refused)); // no battle, no quest

            // Cooldown type 3: special rewards come with the set number of wins, then no more battles.
            mon.heal();
            // cooldownType 3 with cooldownValue 2 allows two player wins. The special item
            // field_8687 is given only on the second win: none is held before either battle and
            // one is held after both.
            RolePokemonTrainer counted = trainer(2);
            counted.cooldownType = 3;
            counted.cooldownValue = 2;
            counted.specialRewardItems.add(new class_1799(class_1802.field_8687, 1));
            // Each round starts a battle by click and ends it with the player winning.
            for (int win = 1; win <= 2; win++) {
                assertEquals(0, count(class_1802.field_8687));
                h.useEntity(h.player, counted.npc);
                BattleRegistry.endBattle(h.player, true);
                h.flush();
            }
            assertEquals(1, count(class_1802.field_8687));
            // A third challenge after the set number of wins is refused with the no-more-battles
            // message.
            h.useEntity(h.player, counted.npc);
            assertEquals(name + " ya no quiere combatir contigo.", last());
        } finally {
            h.stop();
        }
    }
}
