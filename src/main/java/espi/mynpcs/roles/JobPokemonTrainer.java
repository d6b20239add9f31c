/*
 * Lets an NPC challenge players to Pokémon battles through whichever of the two battle helpers
 * reports itself enabled. A battle starts either when a player interacts with the NPC or, with
 * fightOnSight set, when the AI spots a visible eligible player in range and walks up to them. The
 * activeTarget field ties the AI methods together: aiShouldExecute picks it, aiStartExecuting and
 * aiUpdateTask approach it and start the battle, and the battle callbacks, stop and the
 * fainted-party checks clear it. Rematches are limited either by a timed cooldown or, with
 * cooldownType 3, by a per-player win count that pays a special reward once it reaches
 * cooldownValue.
 */
package espi.mynpcs.roles;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.entity.EntityNPCInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class JobPokemonTrainer extends JobInterface {

    // Atributos configurables
    public int range = 16;
    public String challengeLine = "¡Te desafío a un combate Pokémon!";
    /**
     * The lines speak from the NPC's side: winLine is sent from onBattleLost (the player lost) and
     * loseLine from onBattleWon (the player won).
     */
    public String winLine = "¡Qué gran combate!";
    public String loseLine = "¡He perdido! Bien jugado.";
    /**
     * fightInteracting gates interact, while fightOnSight gates only the AI search in
     * aiShouldExecute.
     */
    public boolean fightInteracting = true;
    public boolean fightOnSight = false;
    public int trainerType = 0;
    /**
     * Holds compound tags (type 10 on load) and is passed unchanged to the helper's startBattle.
     */
    public ListTag party = new ListTag(); 
    
    // Configuración de cooldown
    public int cooldown = 30;
    // cooldownType: 0=Segundos, 1=Minutos, 2=Horas, 3=Por Jugador (Combates)
    public int cooldownType = 0; 
    /**
     * For types 0 to 2 this is the length of the timed cooldown in that type's unit. For type 3 it
     * is the number of wins that ends further battles. load replaces any non-positive value with
     * 30.
     */
    public int cooldownValue = 30;

    // Configuración de recompensas normales
    public ItemStack rewardItem = ItemStack.EMPTY;
    public int rewardExp = 0;
    public int rewardFactionID = -1;
    public int rewardFactionPoints = 0;
    /**
     * load copies this single command into rewardCommands only when the saved tag has no
     * TrainerRewardCommands list.
     */
    public String rewardCommand = "";
    public List<String> rewardCommands = new ArrayList<>();

    // Configuración de recompensas especiales (cuando se completa el nº de combates)
    public ItemStack specialRewardItem = ItemStack.EMPTY;
    public int specialRewardExp = 0;
    public int specialRewardFactionID = -1;
    public int specialRewardFactionPoints = 0;
    public List<String> specialRewardCommands = new ArrayList<>();

    /**
     * Counts wins per player UUID. It is only incremented under cooldownType 3, and it is saved
     * with the NPC, unlike the timed cooldowns.
     */
    public final HashMap<UUID, Integer> playerCombats = new HashMap<>();

    /**
     * Holds the single player the NPC is chasing or fighting. While it is set, aiShouldExecute
     * looks for no one else.
     */
    private Player activeTarget = null;
    private int checkTicks = 0;
    
    // Mapa de cooldowns global separado por entrenador (UUID del NPC) y por jugador
    private static final HashMap<UUID, HashMap<UUID, Long>> trainerCooldowns = new HashMap<>();

    public JobPokemonTrainer(EntityNPCInterface npc) {
        super(npc);
    }

    @Override
    public CompoundTag save(CompoundTag compound) {
        compound.putInt("TrainerRange", range);
        compound.putString("TrainerChallengeLine", challengeLine);
        compound.putString("TrainerWinLine", winLine);
        compound.putString("TrainerLoseLine", loseLine);
        compound.putBoolean("TrainerFightInteracting", fightInteracting);
        compound.putBoolean("TrainerFightOnSight", fightOnSight);
        compound.putInt("TrainerType", trainerType);
        compound.put("TrainerParty", party);
        compound.putInt("TrainerCooldownType", cooldownType);
        compound.putInt("TrainerCooldownValue", cooldownValue);
        // Writes the same value under TrainerCooldown, the key load falls back to when
        // TrainerCooldownValue is absent.
        compound.putInt("TrainerCooldown", cooldownValue);
        // Empty items are left out of the tag, and load reads a missing key back as
        // ItemStack.EMPTY.
        if (!rewardItem.isEmpty()) {
            CompoundTag itemTag = new CompoundTag();
            rewardItem.save(npc.registryAccess(), itemTag);
            compound.put("TrainerRewardItem", itemTag);
        }
        compound.putInt("TrainerRewardExp", rewardExp);
        compound.putInt("TrainerRewardFactionID", rewardFactionID);
        compound.putInt("TrainerRewardFactionPoints", rewardFactionPoints);
        compound.putString("TrainerRewardCommand", rewardCommand); // retrocompatibilidad
        
        ListTag commandsTag = new ListTag();
        for (String cmd : rewardCommands) {
            commandsTag.add(StringTag.valueOf(cmd));
        }
        compound.put("TrainerRewardCommands", commandsTag);

        if (!specialRewardItem.isEmpty()) {
            CompoundTag itemTag = new CompoundTag();
            specialRewardItem.save(npc.registryAccess(), itemTag);
            compound.put("TrainerSpecialRewardItem", itemTag);
        }
        compound.putInt("TrainerSpecialRewardExp", specialRewardExp);
        compound.putInt("TrainerSpecialRewardFactionID", specialRewardFactionID);
        compound.putInt("TrainerSpecialRewardFactionPoints", specialRewardFactionPoints);

        ListTag specialCmdsTag = new ListTag();
        for (String cmd : specialRewardCommands) {
            specialCmdsTag.add(StringTag.valueOf(cmd));
        }
        compound.put("TrainerSpecialRewardCommands", specialCmdsTag);

        // Each entry becomes a compound holding the player UUID and the win count, which load
        // rebuilds into playerCombats.
        ListTag combatList = new ListTag();
        for (Map.Entry<UUID, Integer> entry : playerCombats.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.putUUID("UUID", entry.getKey());
            entryTag.putInt("Combats", entry.getValue());
            combatList.add(entryTag);
        }
        compound.put("TrainerPlayerBattles", combatList);
        
        return compound;
    }

    @Override
    public void load(CompoundTag compound) {
        // getInt returns 0 for a missing key, so an absent or non-positive range falls back to 16.
        this.range = compound.getInt("TrainerRange");
        if (this.range <= 0) this.range = 16;
        if (compound.contains("TrainerChallengeLine")) this.challengeLine = compound.getString("TrainerChallengeLine");
        if (compound.contains("TrainerWinLine")) this.winLine = compound.getString("TrainerWinLine");
        if (compound.contains("TrainerLoseLine")) this.loseLine = compound.getString("TrainerLoseLine");
        // These keys are read without a contains check, so a tag lacking them loads both flags as
        // false, overriding the field defaults.
        this.fightInteracting = compound.getBoolean("TrainerFightInteracting");
        this.fightOnSight = compound.getBoolean("TrainerFightOnSight");
        this.trainerType = compound.getInt("TrainerType");
        // Type 10 selects compound entries. A list of any other element type comes back empty.
        this.party = compound.getList("TrainerParty", 10); 
        
        this.cooldownType = compound.getInt("TrainerCooldownType");
        // The newer key wins. The older TrainerCooldown key is read only when the newer one is
        // missing.
        if (compound.contains("TrainerCooldownValue")) {
            this.cooldownValue = compound.getInt("TrainerCooldownValue");
        } else if (compound.contains("TrainerCooldown")) {
            this.cooldownValue = compound.getInt("TrainerCooldown");
        }
        
        // Example: a saved value of 0 or -5 becomes 30, so a timed cooldown or a win limit is
        // never zero.
        if (this.cooldownValue <= 0) this.cooldownValue = 30;

        if (compound.contains("TrainerRewardItem")) {
            // A stack that fails to parse becomes EMPTY instead of throwing.
            this.rewardItem = ItemStack.parse(npc.registryAccess(), compound.getCompound("TrainerRewardItem")).orElse(ItemStack.EMPTY);
        } else {
            this.rewardItem = ItemStack.EMPTY;
        }
        this.rewardExp = compound.getInt("TrainerRewardExp");
        this.rewardFactionID = compound.getInt("TrainerRewardFactionID");
        this.rewardFactionPoints = compound.getInt("TrainerRewardFactionPoints");
        this.rewardCommand = compound.getString("TrainerRewardCommand");

        // Both lists and the win map are cleared before reading, so loading twice into the same
        // instance does not duplicate entries.
        this.rewardCommands.clear();
        if (compound.contains("TrainerRewardCommands")) {
            // Type 8 selects string entries.
            ListTag commandsTag = compound.getList("TrainerRewardCommands", 8);
            for (int i = 0; i < commandsTag.size(); i++) {
                rewardCommands.add(commandsTag.getString(i));
            }
        } else if (!rewardCommand.isEmpty()) {
            rewardCommands.add(rewardCommand);
        }

        if (compound.contains("TrainerSpecialRewardItem")) {
            this.specialRewardItem = ItemStack.parse(npc.registryAccess(), compound.getCompound("TrainerSpecialRewardItem")).orElse(ItemStack.EMPTY);
        } else {
            this.specialRewardItem = ItemStack.EMPTY;
        }
        this.specialRewardExp = compound.getInt("TrainerSpecialRewardExp");
        this.specialRewardFactionID = compound.getInt("TrainerSpecialRewardFactionID");
        this.specialRewardFactionPoints = compound.getInt("TrainerSpecialRewardFactionPoints");

        this.specialRewardCommands.clear();
        if (compound.contains("TrainerSpecialRewardCommands")) {
            ListTag specialCmdsTag = compound.getList("TrainerSpecialRewardCommands", 8);
            for (int i = 0; i < specialCmdsTag.size(); i++) {
                specialRewardCommands.add(specialCmdsTag.getString(i));
            }
        }

        playerCombats.clear();
        if (compound.contains("TrainerPlayerBattles")) {
            ListTag combatList = compound.getList("TrainerPlayerBattles", 10);
            for (int i = 0; i < combatList.size(); i++) {
                CompoundTag entryTag = combatList.getCompound(i);
                playerCombats.put(entryTag.getUUID("UUID"), entryTag.getInt("Combats"));
            }
        }
    }

    @Override
    public boolean aiShouldExecute() {
        if (!Enabled() || !fightOnSight || npc.isKilled() || activeTarget != null) {
            return false;
        }
        // inflate grows the NPC's box by range on every side, so the search area is a box rather
        // than a sphere. With range 16 it reaches 16 blocks past each face.
        List<Player> players = npc.level().getEntitiesOfClass(Player.class, npc.getBoundingBox().inflate(range));
        for (Player player : players) {
            // Creative and spectator players, players on cooldown (timed or win-capped) and
            // players already in a battle are passed over.
            if (player.isCreative() || player.isSpectator()) continue;
            if (isOnCooldown(player)) continue;
            if (CobblemonHelper.inBattle(player) || PixelmonHelper.inBattle(player)) continue;

            // The first player in list order with line of sight becomes the target.
            if (npc.getSensing().hasLineOfSight(player)) {
                this.activeTarget = player;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean aiContinueExecute() {
        // Keeps running until something clears activeTarget, for example a battle result, stop or
        // a fainted party.
        return this.activeTarget != null && !npc.isKilled() && Enabled();
    }

    @Override
    public void aiStartExecuting() {
        if (activeTarget == null) return;
        // Speed multiplier of 1.2 for the path toward the player.
        npc.getNavigation().moveTo(activeTarget, 1.2);
    }

    @Override
    public void aiUpdateTask() {
        // Does nothing while the target is in a battle with either helper, so no battle is started
        // then.
        if (activeTarget == null || CobblemonHelper.inBattle(activeTarget) || PixelmonHelper.inBattle(activeTarget)) return;

        double distance = npc.distanceTo(activeTarget);
        // Starts the battle once within 4 blocks, or when navigation has finished (arrived or gave
        // up), even if still farther away.
        if (distance <= 4.0 || npc.getNavigation().isDone()) {
            npc.getNavigation().stop();
            startBattleWithTarget(activeTarget);
        }
    }

    /**
     * Returns false only when battles are unavailable or interaction is off. In every other case
     * the interaction is consumed, including refusals with a message.
     */
    public boolean interact(Player player) {
        if (!Enabled() || !fightInteracting) return false;
        if (isOnCooldown(player)) {
            // Under type 3 the refusal is permanent for that player, so the wording differs from
            // the timed case.
            if (cooldownType == 3) {
                player.sendSystemMessage(Component.literal(npc.getName().getString() + " ya no quiere combatir contigo."));
            } else {
                player.sendSystemMessage(Component.literal(npc.getName().getString() + " está cansado para otro combate."));
            }
            return true;
        }
        if (CobblemonHelper.inBattle(player) || PixelmonHelper.inBattle(player)) {
            player.sendSystemMessage(Component.literal("Ya estás en un combate Pokémon."));
            return true;
        }

        startBattleWithTarget(player);
        return true;
    }

    private void startBattleWithTarget(Player player) {
        // If either enabled helper reports the player's party as fainted, the battle is aborted
        // and the target cleared, so the AI can pick again.
        if (CobblemonHelper.Enabled && CobblemonHelper.isPartyFainted(player)) {
            player.sendSystemMessage(Component.literal("§cNo tienes ningún Pokémon consciente en tu equipo para combatir."));
            this.activeTarget = null;
            return;
        }
        if (PixelmonHelper.Enabled && PixelmonHelper.isPartyFainted(player)) {
            player.sendSystemMessage(Component.literal("§cNo tienes ningún Pokémon consciente en tu equipo para combatir."));
            this.activeTarget = null;
            return;
        }

        // Setting the target here also covers battles started by interact, which blocks the AI
        // from choosing someone else meanwhile.
        this.activeTarget = player;
        npc.getNavigation().stop();

        if (!challengeLine.isEmpty()) {
            player.sendSystemMessage(Component.literal(npc.getName().getString() + ": " + challengeLine));
        }

        // The cooldown starts when the battle starts, not when it ends, so a lost battle still
        // counts toward the timer. Under type 3 this call does nothing.
        setCooldown(player);
        
        // When both helpers are enabled, only the Cobblemon helper is used.
        if (CobblemonHelper.Enabled) {
            CobblemonHelper.startBattle(player, party, npc);
        } else if (PixelmonHelper.Enabled) {
            PixelmonHelper.startBattle(player, party, npc);
        }
    }

    public void onBattleWon(Player player) {
        if (!loseLine.isEmpty()) {
            player.sendSystemMessage(Component.literal(npc.getName().getString() + ": " + loseLine));
        }
        
        // Lógica para el cooldown por combates si el jugador gana contra el NPC
        if (cooldownType == 3) {
            // Example with cooldownValue 3: the first and second wins pay only the normal reward.
            // The third pays normal and special rewards, after which isOnCooldown sees 3 >= 3 and
            // refuses further battles.
            int completed = playerCombats.getOrDefault(player.getUUID(), 0) + 1;
            playerCombats.put(player.getUUID(), completed);
            if (completed >= cooldownValue) {
                giveRewards(player, false); // Normal
                giveRewards(player, true);  // Especial
            } else {
                giveRewards(player, false); // Normal
            }
        } else {
            giveRewards(player, false);
        }

        this.activeTarget = null;
        npc.getNavigation().stop();
    }

    public void onBattleLost(Player player) {
        if (!winLine.isEmpty()) {
            player.sendSystemMessage(Component.literal(npc.getName().getString() + ": " + winLine));
        }
        this.activeTarget = null;
        npc.getNavigation().stop();
    }

    @Override
    public void stop() {
        this.activeTarget = null;
        npc.getNavigation().stop();
    }

    /**
     * Static so it can be checked without an instance. It is true if either battle mod helper is
     * active.
     */
    public static boolean Enabled() {
        return CobblemonHelper.Enabled || PixelmonHelper.Enabled;
    }

    private boolean isOnCooldown(Player player) {
        // En el caso del cooldown tipo 3, revisamos los combates ganados
        if (cooldownType == 3) {
            // Type 3 ignores time entirely and only compares the stored win count with the limit.
            int completed = playerCombats.getOrDefault(player.getUUID(), 0);
            return completed >= cooldownValue;
        }

        // En otros casos usamos el cooldown temporal
        HashMap<UUID, Long> cooldowns = trainerCooldowns.get(npc.getUUID());
        if (cooldowns == null) return false;
        Long expTime = cooldowns.get(player.getUUID());
        if (expTime == null) return false;
        // Expiry is exclusive: at the exact stored millisecond the player may battle again.
        return System.currentTimeMillis() < expTime;
    }

    private void setCooldown(Player player) {
        if (cooldownType == 3) return; // En tipo 3 no aplicamos cooldown temporal

        // A cooldownType outside 0 to 3 leaves the duration at 0, so the cooldown expires
        // immediately.
        long durationMs = 0;
        if (cooldownType == 0) { // Segundos
            durationMs = cooldownValue * 1000L;
        } else if (cooldownType == 1) { // Minutos
            // Example: type 1 with value 5 gives 5 * 60 * 1000 = 300000 ms.
            durationMs = cooldownValue * 60 * 1000L;
        } else if (cooldownType == 2) { // Horas
            durationMs = cooldownValue * 60 * 60 * 1000L;
        }
        
        // Creates this NPC's inner map on first use, then overwrites any earlier expiry for the
        // player.
        HashMap<UUID, Long> cooldowns = trainerCooldowns.computeIfAbsent(npc.getUUID(), k -> new HashMap<>());
        cooldowns.put(player.getUUID(), System.currentTimeMillis() + durationMs);
    }

    /**
     * Picks either the normal or the special set of rewards, then grants experience, faction
     * points, the item and the commands in that order. Each part is skipped when it is unset.
     */
    private void giveRewards(Player player, boolean special) {
        ItemStack item = special ? specialRewardItem : rewardItem;
        int exp = special ? specialRewardExp : rewardExp;
        int facId = special ? specialRewardFactionID : rewardFactionID;
        int facPoints = special ? specialRewardFactionPoints : rewardFactionPoints;
        List<String> cmds = special ? specialRewardCommands : rewardCommands;

        // Experiencia
        if (exp > 0) {
            player.giveExperiencePoints(exp);
        }

        // Puntos de Facción
        if (facId >= 0 && facPoints != 0) {
            // Faction data is reached by reflection: a static instance field, then getPlayerData,
            // then the factionData field, then increasePoints followed by updateClient so the
            // client sees the change.
            try {
                Class<?> pdcClass = Class.forName("espi.mynpcs.controllers.PlayerDataController");
                Object pdcInstance = pdcClass.getField("instance").get(null);
                Object playerData = pdcClass.getMethod("getPlayerData", Player.class).invoke(pdcInstance, player);
                if (playerData != null) {
                    Object factionData = playerData.getClass().getField("factionData").get(playerData);
                    if (factionData != null) {
                        Method increasePoints = factionData.getClass().getMethod("increasePoints", int.class, int.class);
                        increasePoints.invoke(factionData, facId, facPoints);

                        // Enviar actualización del cliente
                        Method updateClient = factionData.getClass().getMethod("updateClient", ServerPlayer.class);
                        // The cast needs a ServerPlayer. Any failure here, including a bad cast or
                        // a missing member, is printed, and the item and command rewards are still
                        // given.
                        updateClient.invoke(factionData, (ServerPlayer) player);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Ítem
        if (item != null && !item.isEmpty()) {
            // The configured stack is copied so the template is never consumed. Whatever the
            // inventory cannot take is dropped at the player's feet.
            ItemStack copy = item.copy();
            if (!player.getInventory().add(copy)) {
                player.drop(copy, false);
            }
        }

        // Comandos
        if (cmds != null && !cmds.isEmpty() && npc.level().getServer() != null) {
            for (String cmd : cmds) {
                if (cmd != null && !cmd.isEmpty()) {
                    String formattedCmd = cmd.replace("@p", player.getScoreboardName());
                    npc.level().getServer().getCommands().performPrefixedCommand(npc.createCommandSourceStack(), formattedCmd);
                }
            }
        }
    }

    @Override
    public void reset() { stop(); }

    @Override
    public int getType() { return 12; }
}
