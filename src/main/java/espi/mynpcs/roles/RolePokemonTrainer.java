/*
 * Turns an NPC into a Pokémon trainer that challenges players when they interact with it or,
 * optionally, when it senses one within range, and starts the battle through whichever of the
 * Cobblemon or Pixelmon helpers is enabled, Cobblemon first. The AI hooks pick one target, walk
 * toward it and call startBattleWithTarget when it is close or the navigation check passes.
 * onBattleWon and onBattleLost speak a line, hand out rewards and clear the target. Cooldowns are
 * either timed, held in a static map keyed by NPC id and then player id, or a saved per-player win
 * count that also unlocks the special reward set. save and load use matching Trainer-prefixed
 * keys.
 */
package espi.mynpcs.roles;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.FTBQuestsHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class RolePokemonTrainer extends RoleInterface {

    /**
     * Radius added on every side of the NPC's bounding box when looking for players to challenge
     * on sight; load turns stored values of zero or less back into 16.
     */
    public int range = 16;
    /**
     * Sent as "Name: line" when a challenge is issued; an empty string sends nothing.
     */
    public String challengeLine = "¡Te desafío a un combate Pokémon!";
    /**
     * winLine is the NPC's line when the player loses (sent by onBattleLost), and loseLine is its
     * line when the player wins (sent by onBattleWon).
     */
    public String winLine = "¡Qué gran combate!";
    public String loseLine = "¡He perdido! Bien jugado.";
	/**
	 * fightInteracting gates interact; fightOnSight gates aiShouldExecute, so each way of starting
	 * a battle can be switched off on its own.
	 */
	public boolean fightInteracting = true;
	public boolean fightOnSight = false;

    public int trainerType = 0; 
    /**
     * Holds the first entry of rewardItems, refreshed by save, so the single-item key is still
     * written and can seed the list on load.
     */
    public class_1799 rewardItem = class_1799.field_8037;
    /**
     * On a player win, each non-empty entry is copied into the player's inventory.
     */
    public List<class_1799> rewardItems = new ArrayList<>();
    public String rewardCommand = "";
    public List<String> rewardCommands = new ArrayList<>();
    public int rewardExp = 0;
    /**
     * A negative faction id, or zero points, skips the faction award entirely.
     */
    public int rewardFactionID = -1;
    public int rewardFactionPoints = 0;

    /**
     * The special set has the same shape as the regular one, but it is only granted on top of it,
     * when cooldownType is 3 and a player's win count reaches cooldownValue.
     */
    public class_1799 specialRewardItem = class_1799.field_8037;
    public List<class_1799> specialRewardItems = new ArrayList<>();
    public List<String> specialRewardCommands = new ArrayList<>();
    public int specialRewardExp = 0;
    public int specialRewardFactionID = -1;
    public int specialRewardFactionPoints = 0;

    /**
     * Passed unchanged to the battle helper as the NPC's team.
     */
    public class_2499 party = new class_2499();
    
    public int cooldown = 30;
    // 0 = Seconds, 1 = Minutes, 2 = Hours, 3 = Total Battles
    public int cooldownType = 0;
    /**
     * Seconds, minutes or hours for types 0 to 2, or the number of wins for type 3; for example,
     * type 1 with 30 gives 30*60*1000 = 1,800,000 ms.
     */
    public int cooldownValue = 30;

	// Player battles registry for cooldown type 3
	public final HashMap<UUID, Integer> playerCombats = new HashMap<>();

    /**
     * The player being approached or battled. While it is set, aiShouldExecute picks no one else
     * and aiContinueExecute stays true; every battle outcome, a failed start and stop clear it.
     */
    private class_1657 activeTarget = null;
    private int checkTicks = 0;

    /**
     * Static, so these expiry times are shared across all instances but keyed by NPC id. save
     * never writes them, so they last only as long as the running process.
     */
    private static final HashMap<UUID, HashMap<UUID, Long>> trainerCooldowns = new HashMap<>();

	// Prefix support
	public boolean prefixEnabled = true;
	public String customPrefix = "";

    public RolePokemonTrainer(EntityNPCInterface npc) {
        super(npc);
    }

    /**
     * Besides writing the tag, this refreshes rewardItem and specialRewardItem from their lists.
     */
    @Override
    public class_2487 save(class_2487 compound) {
        compound.method_10569("TrainerRange", range);
        compound.method_10582("TrainerChallengeLine", challengeLine);
        compound.method_10582("TrainerWinLine", winLine);
        compound.method_10582("TrainerLoseLine", loseLine);
        compound.method_10556("TrainerFightInteracting", fightInteracting);
        compound.method_10556("TrainerFightOnSight", fightOnSight);
        compound.method_10569("TrainerType", trainerType);
        compound.method_10566("TrainerParty", party);
        compound.method_10569("TrainerCooldownType", cooldownType);
        compound.method_10569("TrainerCooldownValue", cooldownValue);
        // Written a second time under this key so that load's fallback finds the same value.
        compound.method_10569("TrainerCooldown", cooldownValue); // Fallback

        // Regular Rewards
        if (!rewardItems.isEmpty()) {
            // Taken from the list so the single-item key always matches its first entry, even when
            // that entry is empty.
            rewardItem = rewardItems.get(0);
            class_2487 itemTag = new class_2487();
            rewardItem.method_57376(npc.method_56673(), itemTag);
            compound.method_10566("TrainerRewardItem", itemTag);
            
            class_2499 itemsList = new class_2499();
            for (class_1799 item : rewardItems) {
                // Empty stacks are left out of the list tag, so a reload can return fewer entries
                // than were held.
                if (!item.method_7960()) {
                    class_2487 tag = new class_2487();
                    item.method_57376(npc.method_56673(), tag);
                    itemsList.add(tag);
                }
            }
            compound.method_10566("TrainerRewardItems", itemsList);
        } else {
            // With no items, no item keys are written, and load then leaves the reward list empty.
            rewardItem = class_1799.field_8037;
        }
        compound.method_10569("TrainerRewardExp", rewardExp);
        compound.method_10569("TrainerRewardFactionID", rewardFactionID);
        compound.method_10569("TrainerRewardFactionPoints", rewardFactionPoints);
        compound.method_10582("TrainerRewardCommand", rewardCommand);

        class_2499 commandsTag = new class_2499();
        for (String cmd : rewardCommands) {
            commandsTag.add(class_2519.method_23256(cmd));
        }
        compound.method_10566("TrainerRewardCommands", commandsTag);

        // Special Rewards
        if (!specialRewardItems.isEmpty()) {
            specialRewardItem = specialRewardItems.get(0);
            class_2487 itemTag = new class_2487();
            specialRewardItem.method_57376(npc.method_56673(), itemTag);
            compound.method_10566("TrainerSpecialRewardItem", itemTag);
            
            class_2499 itemsList = new class_2499();
            for (class_1799 item : specialRewardItems) {
                if (!item.method_7960()) {
                    class_2487 tag = new class_2487();
                    item.method_57376(npc.method_56673(), tag);
                    itemsList.add(tag);
                }
            }
            compound.method_10566("TrainerSpecialRewardItems", itemsList);
        } else {
            specialRewardItem = class_1799.field_8037;
        }
        compound.method_10569("TrainerSpecialRewardExp", specialRewardExp);
        compound.method_10569("TrainerSpecialRewardFactionID", specialRewardFactionID);
        compound.method_10569("TrainerSpecialRewardFactionPoints", specialRewardFactionPoints);

        class_2499 specialCmdsTag = new class_2499();
        for (String cmd : specialRewardCommands) {
            specialCmdsTag.add(class_2519.method_23256(cmd));
        }
        compound.method_10566("TrainerSpecialRewardCommands", specialCmdsTag);

		// Win counts for cooldown type 3 are saved as UUID/Combats pairs, unlike the timed
		// cooldowns.
		class_2499 combatList = new class_2499();
		for (Map.Entry<UUID, Integer> entry : playerCombats.entrySet()) {
			class_2487 entryTag = new class_2487();
			entryTag.method_25927("UUID", entry.getKey());
			entryTag.method_10569("Combats", entry.getValue());
			combatList.add(entryTag);
		}
		compound.method_10566("TrainerPlayerBattles", combatList);

		// Prefix persistence
		compound.method_10556("TrainerPrefixEnabled", prefixEnabled);
		compound.method_10582("TrainerCustomPrefix", customPrefix);

        return compound;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void load(class_2487 compound) {
        // Every field is replaced from the tag, and the lists are cleared before refilling so that
        // repeated loads don't accumulate entries.
        range = compound.method_10550("TrainerRange");
        if (range <= 0) range = 16;
        if (compound.method_10545("TrainerChallengeLine")) challengeLine = compound.method_10558("TrainerChallengeLine");
        if (compound.method_10545("TrainerWinLine")) winLine = compound.method_10558("TrainerWinLine");
        if (compound.method_10545("TrainerLoseLine")) loseLine = compound.method_10558("TrainerLoseLine");
		fightInteracting = compound.method_10577("TrainerFightInteracting");
		fightOnSight = compound.method_10577("TrainerFightOnSight");
        trainerType = compound.method_10550("TrainerType");
        party = compound.method_10554("TrainerParty", 10);
        cooldownType = compound.method_10550("TrainerCooldownType");
        
        // Prefers TrainerCooldownValue and then TrainerCooldown; if neither is present, the
        // current value is kept before the zero-or-less check.
        if (compound.method_10545("TrainerCooldownValue")) {
            cooldownValue = compound.method_10550("TrainerCooldownValue");
        } else if (compound.method_10545("TrainerCooldown")) {
            cooldownValue = compound.method_10550("TrainerCooldown");
        }
        if (cooldownValue <= 0) cooldownValue = 30;
        
        // Regular Rewards
        rewardItems.clear();
        if (compound.method_10545("TrainerRewardItems")) {
            class_2499 itemsList = compound.method_10554("TrainerRewardItems", 10);
            for (int i = 0; i < itemsList.size(); i++) {
                // An entry that fails to parse becomes an empty stack rather than being skipped;
                // giveRewards ignores empty stacks.
                rewardItems.add(class_1799.method_57360(npc.method_56673(), itemsList.method_10602(i)).orElse(class_1799.field_8037));
            }
        }
        // The single-item key only fills the list when the list key gave nothing, so a tag holding
        // only TrainerRewardItem still yields one reward.
        if (compound.method_10545("TrainerRewardItem")) {
            rewardItem = class_1799.method_57360(npc.method_56673(), compound.method_10562("TrainerRewardItem")).orElse(class_1799.field_8037);
            if (rewardItems.isEmpty() && !rewardItem.method_7960()) {
               rewardItems.add(rewardItem);
            }
        } else {
            rewardItem = class_1799.field_8037;
        }
        
        rewardExp = compound.method_10550("TrainerRewardExp");
        rewardFactionID = compound.method_10550("TrainerRewardFactionID");
        rewardFactionPoints = compound.method_10550("TrainerRewardFactionPoints");
        rewardCommand = compound.method_10558("TrainerRewardCommand");
        
        rewardCommands.clear();
        // Without a list key, a non-empty TrainerRewardCommand becomes the only command.
        if (compound.method_10545("TrainerRewardCommands")) {
            class_2499 commandsTag = compound.method_10554("TrainerRewardCommands", 8);
            for (int i = 0; i < commandsTag.size(); i++) {
                rewardCommands.add(commandsTag.method_10608(i));
            }
        } else if (!rewardCommand.isEmpty()) {
            rewardCommands.add(rewardCommand);
        }

        // Special Rewards
        specialRewardItems.clear();
        if (compound.method_10545("TrainerSpecialRewardItems")) {
            class_2499 itemsList = compound.method_10554("TrainerSpecialRewardItems", 10);
            for (int i = 0; i < itemsList.size(); i++) {
                specialRewardItems.add(class_1799.method_57360(npc.method_56673(), itemsList.method_10602(i)).orElse(class_1799.field_8037));
            }
        }
        if (compound.method_10545("TrainerSpecialRewardItem")) {
            specialRewardItem = class_1799.method_57360(npc.method_56673(), compound.method_10562("TrainerSpecialRewardItem")).orElse(class_1799.field_8037);
            if (specialRewardItems.isEmpty() && !specialRewardItem.method_7960()) {
               specialRewardItems.add(specialRewardItem);
            }
        } else {
            specialRewardItem = class_1799.field_8037;
        }

        specialRewardExp = compound.method_10550("TrainerSpecialRewardExp");
        specialRewardFactionID = compound.method_10550("TrainerSpecialRewardFactionID");
        specialRewardFactionPoints = compound.method_10550("TrainerSpecialRewardFactionPoints");

        specialRewardCommands.clear();
        // Unlike the regular set, special commands have no single-command fallback.
        if (compound.method_10545("TrainerSpecialRewardCommands")) {
            class_2499 specialCmdsTag = compound.method_10554("TrainerSpecialRewardCommands", 8);
            for (int i = 0; i < specialCmdsTag.size(); i++) {
                specialRewardCommands.add(specialCmdsTag.method_10608(i));
            }
        }

		playerCombats.clear();
		if (compound.method_10545("TrainerPlayerBattles")) {
			class_2499 combatList = compound.method_10554("TrainerPlayerBattles", 10);
			for (int i = 0; i < combatList.size(); i++) {
				class_2487 entryTag = combatList.method_10602(i);
				playerCombats.put(entryTag.method_25926("UUID"), entryTag.method_10550("Combats"));
			}
		}

		// Prefix persistence
		prefixEnabled = !compound.method_10545("TrainerPrefixEnabled") || compound.method_10577("TrainerPrefixEnabled");
		customPrefix = compound.method_10545("TrainerCustomPrefix") ? compound.method_10558("TrainerCustomPrefix") : "";
    }

    @Override
    public boolean aiShouldExecute() {
        // Only one target at a time: while activeTarget is set this returns false, so the chosen
        // player is pursued until an outcome or stop clears it.
        if (!Enabled() || !fightOnSight || npc.isKilled() || activeTarget != null) return false;
        
        List<class_1657> players = npc.method_37908().method_18467(
            class_1657.class,
            npc.method_5829().method_1014(range)
        );
        
        for (class_1657 player : players) {
            // Skips players that fail the two player-state checks, those on cooldown, and those
            // already in a battle in either mod.
            if (player.method_7337() || player.method_7325() || isOnCooldown(player)) continue;
            if (CobblemonHelper.inBattle(player) || PixelmonHelper.inBattle(player)) continue;
            
            // The first player in the order the world returns them that passes the NPC's sensing
            // check becomes the target.
            if (npc.method_5985().method_6369(player)) {
                activeTarget = player;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean aiContinueExecute() {
        return activeTarget != null && !npc.isKilled() && Enabled();
    }

    @Override
    public void aiStartExecuting() {
        if (activeTarget == null) return;
        // Asks the NPC's navigator to move toward the target with a speed argument of 1.2.
        npc.method_5942().method_6335(activeTarget, 1.2D);
    }

    @Override
    public void aiUpdateTask() {
        // Does nothing while the target is already battling, so a running battle isn't started
        // again on each update.
        if (activeTarget == null || CobblemonHelper.inBattle(activeTarget) || PixelmonHelper.inBattle(activeTarget)) return;

        double distance = npc.method_5739(activeTarget);
        // At a distance of 4.0 or less, or once the navigation check passes, the NPC stops moving
        // and issues the challenge.
        if (distance <= 4.0 || npc.method_5942().method_6357()) {
            npc.method_5942().method_6340();
            startBattleWithTarget(activeTarget);
        }
    }

	@Override
	public void interact(class_1657 player) {
        // The cooldown is checked before battle state, so a player on cooldown gets the cooldown
        // message even while battling.
        if (!Enabled() || !fightInteracting) return;

        if (isOnCooldown(player)) {
            // For type 3 the win limit has been reached, and it stays reached while the stored
            // count remains, so a different message is sent than for a timed cooldown.
            if (cooldownType == 3) {
                player.method_43496(class_2561.method_43470(npc.method_5477().getString() + " ya no quiere combatir contigo."));
            } else {
                player.method_43496(class_2561.method_43470(npc.method_5477().getString() + " está cansado para otro combate."));
            }
            return;
        }

        if (CobblemonHelper.inBattle(player) || PixelmonHelper.inBattle(player)) {
            player.method_43496(class_2561.method_43470("Ya estás en un combate Pokémon."));
            return;
        }

        startBattleWithTarget(player);

        // The quest is completed only when the challenge started a battle.
        if(npc.advanced.ftbQuestCompleteEnabled && !npc.advanced.ftbQuestCompleteId.isEmpty()
                && (CobblemonHelper.inBattle(player) || PixelmonHelper.inBattle(player))){
            FTBQuestsHelper.completeQuest(player, npc.advanced.ftbQuestCompleteId);
        }
	}

    /**
     * Each helper's fainted-party check only runs when that helper is enabled. A fainted party
     * clears the target so the AI can choose again.
     */
    private void startBattleWithTarget(class_1657 player) {
        if (CobblemonHelper.Enabled && CobblemonHelper.isPartyFainted(player)) {
             player.method_43496(class_2561.method_43470("§cNo tienes ningún Pokémon consciente en tu equipo para combatir."));
             this.activeTarget = null;
             return;
        }
        if (PixelmonHelper.Enabled && PixelmonHelper.isPartyFainted(player)) {
             player.method_43496(class_2561.method_43470("§cNo tienes ningún Pokémon consciente en tu equipo para combatir."));
             this.activeTarget = null;
             return;
        }

        this.activeTarget = player;
        npc.method_5942().method_6340();
        
        if (!challengeLine.isEmpty()) {
            player.method_43496(class_2561.method_43470(npc.method_5477().getString() + ": " + challengeLine));
        }
        
        // The timed cooldown starts when the challenge is issued, before the battle begins, so it
        // applies whatever the outcome.
        setCooldown(player);

		// Cobblemon is used whenever it is enabled; Pixelmon is used only when Cobblemon is not.
		if (CobblemonHelper.Enabled) {
		    CobblemonHelper.startBattle(player, party, npc);
		} else if (PixelmonHelper.Enabled) {
		    PixelmonHelper.startBattle(player, party, npc);
		}
        // No battle started (an unknown species, an empty NPC party): the target is cleared, as
        // for a fainted party.
        if (!CobblemonHelper.inBattle(player) && !PixelmonHelper.inBattle(player))
            this.activeTarget = null;
    }

    /**
     * Handles a player win. For example, with cooldownType 3 and cooldownValue 3, the first two
     * wins give regular rewards, the third gives regular plus special rewards, and isOnCooldown
     * then refuses further battles.
     */
    public void onBattleWon(class_1657 player) {
        if (!loseLine.isEmpty()) {
            player.method_43496(class_2561.method_43470(npc.method_5477().getString() + ": " + loseLine));
        }

        // Logic for cooldown type 3 (total battles)
        if (cooldownType == 3) {
            // Counts go up only here, on wins; a loss doesn't advance them.
            int completed = playerCombats.getOrDefault(player.method_5667(), 0) + 1;
            playerCombats.put(player.method_5667(), completed);
            
            // If reached the limit, give special rewards
            if (completed >= cooldownValue) {
                giveRewards(player, false); // Regular
                giveRewards(player, true);  // Special
            } else {
                giveRewards(player, false); // Regular
            }
        } else {
            giveRewards(player, false); // Always give regular rewards otherwise
        }

        this.activeTarget = null;
        npc.method_5942().method_6340();
    }

    public void onBattleLost(class_1657 player) {
        if (!winLine.isEmpty()) {
            player.method_43496(class_2561.method_43470(npc.method_5477().getString() + ": " + winLine));
        }
        this.activeTarget = null;
        npc.method_5942().method_6340();
    }

    public void stop() {
        this.activeTarget = null;
        npc.method_5942().method_6340();
    }

    /**
     * True when either battle helper is enabled; all AI and interaction paths check this first.
     */
    public static boolean Enabled() {
        return CobblemonHelper.Enabled || PixelmonHelper.Enabled;
    }

    /**
     * Type 3 compares wins with cooldownValue; the other types compare the stored expiry in
     * milliseconds with the current time. With no entry there is no cooldown, and expired entries
     * stay in the map.
     */
    private boolean isOnCooldown(class_1657 player) {
        if (cooldownType == 3) {
            // Check total battles completed
            int completed = playerCombats.getOrDefault(player.method_5667(), 0);
            return completed >= cooldownValue;
        }

        HashMap<UUID, Long> cooldowns = trainerCooldowns.get(npc.method_5667());
        if (cooldowns == null) return false;

        Long expTime = cooldowns.get(player.method_5667());
        if (expTime == null) return false;

        return System.currentTimeMillis() < expTime;
    }

    private void setCooldown(class_1657 player) {
        if (cooldownType == 3) return; // Total battles doesn't use timed cooldowns

        long durationMs = 0;
        // For example, type 2 with 2 gives 2*60*60*1000 = 7,200,000 ms. Any type outside 0 to 3
        // leaves 0, so the expiry equals the current time and has already passed by the next
        // check.
        if (cooldownType == 0) durationMs = cooldownValue * 1000L;
        else if (cooldownType == 1) durationMs = cooldownValue * 60 * 1000L;
        else if (cooldownType == 2) durationMs = cooldownValue * 60 * 60 * 1000L;

        HashMap<UUID, Long> cooldowns = trainerCooldowns.computeIfAbsent(npc.method_5667(), k -> new HashMap<>());
        cooldowns.put(player.method_5667(), System.currentTimeMillis() + durationMs);
    }

    /**
     * Picks the regular or special set and applies it in this order: experience, faction points,
     * items, commands.
     */
    private void giveRewards(class_1657 player, boolean special) {
        List<class_1799> items = special ? specialRewardItems : rewardItems;
        int exp = special ? specialRewardExp : rewardExp;
        int facId = special ? specialRewardFactionID : rewardFactionID;
        int facPoints = special ? specialRewardFactionPoints : rewardFactionPoints;
        List<String> cmds = special ? specialRewardCommands : rewardCommands;

        if (exp > 0) {
            player.method_7255(exp);
        }

        if (facId >= 0 && facPoints != 0) {
            // Faction points are applied by reflection through PlayerDataController.instance,
            // getPlayerData, and the factionData's increasePoints and updateClient. Any exception,
            // including a failed cast of the player, is printed and ends only this step; items and
            // commands still follow.
            try {
                Class<?> pdcClass = Class.forName("espi.mynpcs.controllers.PlayerDataController");
                Object pdcInstance = pdcClass.getField("instance").get(null);
                Object playerData = pdcClass.getMethod("getPlayerData", class_1657.class).invoke(pdcInstance, player);
                if (playerData != null) {
                    Object factionData = playerData.getClass().getField("factionData").get(playerData);
                    if (factionData != null) {
                        Method increasePoints = factionData.getClass().getMethod("increasePoints", int.class, int.class);
                        increasePoints.invoke(factionData, facId, facPoints);
                        
                        Method updateClient = factionData.getClass().getMethod("updateClient", class_3222.class);
                        updateClient.invoke(factionData, (class_3222) player);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (items != null) {
            for (class_1799 item : items) {
                if (item != null && !item.method_7960()) {
                    // A copy is handed out so the configured stack is never consumed. When the
                    // inventory call returns false, the copy is passed to method_7328 instead.
                    class_1799 copy = item.method_7972();
                    if (!player.method_31548().method_7394(copy)) {
                        player.method_7328(copy, false);
                    }
                }
            }
        }

        // Skipped when the world returns no server.
        if (cmds != null && !cmds.isEmpty() && npc.method_37908().method_8503() != null) {
            for (String cmd : cmds) {
                if (cmd != null && !cmd.isEmpty()) {
                    // Each "@p" is replaced literally; for example, "give @p x" becomes "give
                    // <player name> x".
                    String formattedCmd = cmd.replace("@p", player.method_5820());
                    npc.method_37908().method_8503().method_3734().method_44252(npc.method_5671(), formattedCmd);
                }
            }
        }
    }

	/**
	 * Only clears the target and halts movement; timed cooldowns and win counts are kept.
	 */
	public void reset() {
		stop();
	}

    @Override
    public int getType() {
        return 11;
    }
}
