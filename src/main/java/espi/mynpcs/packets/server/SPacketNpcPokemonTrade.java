/*
 * Handles a request with no payload: if the targeted NPC has the Pokémon-trader role, it runs a
 * series of checks and, when all pass, takes the player's required items and swaps the required
 * Pokémon for the one the role gives. The checks run in this order: Pokémon mod active, trade
 * limits, required Pokémon in the party, then required items. Each failed check sends a chat
 * message and returns before anything changes. Cobblemon is used over Pixelmon whenever both are
 * enabled. After a trade, the role's per-player counters and timestamps are updated and the NPC is
 * flagged for a client update.
 */
package espi.mynpcs.packets.server;

import espi.mynpcs.controllers.CobblemonHelper;
import espi.mynpcs.controllers.PixelmonHelper;
import espi.mynpcs.packets.PacketServerBasic;
import espi.mynpcs.roles.RolePokemonTrader;

import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

public class SPacketNpcPokemonTrade extends PacketServerBasic {
    /**
     * Any held item is accepted, so the trade never depends on what the player holds.
     */
    @Override public boolean toolAllowed(class_1799 item) { return true; }

    @Override
    public boolean requiresNpc() { return true; }

    /**
     * Nothing is written or read; the handler works only from the inherited player and npc.
     */
    public static void encode(SPacketNpcPokemonTrade msg, class_2540 buf) {
    }

    public static SPacketNpcPokemonTrade decode(class_2540 buf) {
        return new SPacketNpcPokemonTrade();
    }

    @Override
    protected void handle() {
        // Packets aimed at an NPC with any other role are ignored without a message.
        if (!(npc.role instanceof RolePokemonTrader)) return;
        RolePokemonTrader traderRole = (RolePokemonTrader) npc.role;

        if (!RolePokemonTrader.Enabled()) {
            player.method_43496(class_2561.method_43470("§cEl mod de Pokémon no está activo."));
            return;
        }

        // Check Limits if enabled
        if (traderRole.limitEnabled) {
            if (traderRole.limitGlobal) {
                // In global mode, maxTrades is one shared stock for all players, and each player
                // is also held to a single trade whatever maxTrades is.
                if (traderRole.globalTradeCount >= traderRole.maxTrades) {
                    player.method_43496(class_2561.method_43470("§cSe ha agotado el stock de intercambios de este NPC."));
                    return;
                }
                // Check per player 1-time limit if global is active
                int playerTrades = traderRole.playerTradeCounts.getOrDefault(player.method_5667(), 0);
                if (playerTrades >= 1) {
                    player.method_43496(class_2561.method_43470("§cYa has realizado tu único intercambio permitido con este NPC."));
                    return;
                }
            } else {
                // Local limits per player
                int playerTrades = traderRole.playerTradeCounts.getOrDefault(player.method_5667(), 0);
                if (playerTrades >= traderRole.maxTrades) {
                    player.method_43496(class_2561.method_43470("§cHas alcanzado tu límite máximo de intercambios con este NPC."));
                    return;
                }

                // The cooldown is checked only in per-player mode; a player with no recorded trade
                // gets lastTrade 0, so timePassed is far above any cooldown.
                if (traderRole.cooldownValue > 0) {
                    long lastTrade = traderRole.playerLastTradeTimes.getOrDefault(player.method_5667(), 0L);
                    // cooldownType 0 counts in minutes and any other value counts in hours; for
                    // example, cooldownValue 2 with type 1 gives 7,200,000 ms.
                    long cooldownMs = (long) traderRole.cooldownValue * (traderRole.cooldownType == 0 ? 60000L : 3600000L);
                    long timePassed = System.currentTimeMillis() - lastTrade;
                    
                    if (timePassed < cooldownMs) {
                        long timeLeftMs = cooldownMs - timePassed;
                        // Worked example: 6,200,000 ms left gives 6200 s, so minutes is 103 and
                        // seconds is 20; with type 1 this shows as 1h 43m.
                        long minutes = (timeLeftMs / 1000) / 60;
                        long seconds = (timeLeftMs / 1000) % 60;
                        
                        if (traderRole.cooldownType == 1) {
                            long hours = minutes / 60;
                            minutes = minutes % 60;
                            player.method_43496(class_2561.method_43470("§cDebes esperar " + hours + "h " + minutes + "m para volver a intercambiar con este NPC."));
                        } else {
                            player.method_43496(class_2561.method_43470("§cDebes esperar " + minutes + "m " + seconds + "s para volver a intercambiar con este NPC."));
                        }
                        return;
                    }
                }
            }
        }

        // currentLevel stays 1 only when no Pokémon was found, and that path returns before the
        // value is used.
        boolean hasPoke = false;
        int currentLevel = 1;
        if (CobblemonHelper.Enabled) {
            hasPoke = CobblemonHelper.hasPokemon(player, traderRole.requiredSpecies, traderRole.requiredForm);
            if (hasPoke) {
                currentLevel = CobblemonHelper.getPokemonLevel(player, traderRole.requiredSpecies, traderRole.requiredForm);
            }
        } else if (PixelmonHelper.Enabled) {
            hasPoke = PixelmonHelper.hasPokemon(player, traderRole.requiredSpecies, traderRole.requiredForm);
            if (hasPoke) {
                currentLevel = PixelmonHelper.getPokemonLevel(player, traderRole.requiredSpecies, traderRole.requiredForm);
            }
        }

        if (!hasPoke) {
            player.method_43496(class_2561.method_43470("§cNo tienes al Pokémon requerido: §e" + traderRole.requiredSpecies + "§c en tu equipo."));
            return;
        }

        if (!traderRole.hasRequiredItems(player)) {
            player.method_43496(class_2561.method_43470("§cNo tienes los ítems requeridos para el intercambio."));
            return;
        }

        // Determine target level
        int targetLevel = 1;
        // Any LevelMode other than 1 uses the stored Level, or 50 when that key is absent; mode 1
        // carries over the level of the Pokémon being given up.
        int levelMode = traderRole.givePokemonNbt.method_10550("LevelMode"); // 0 = Fixed, 1 = Transferred
        if (levelMode == 1) {
            targetLevel = currentLevel;
        } else {
            targetLevel = traderRole.givePokemonNbt.method_10545("Level") ? traderRole.givePokemonNbt.method_10550("Level") : 50;
        }

        // Consume items
        traderRole.consumeRequiredItems(player);

        // Perform the trade
        if (CobblemonHelper.Enabled) {
            // Items are consumed only after every check has passed; the same Cobblemon-first
            // choice as the lookup above means the Pokémon is swapped in the mod it was found in.
            CobblemonHelper.exchangePokemon(player, traderRole.requiredSpecies, traderRole.requiredForm, traderRole.givePokemonNbt, targetLevel);
        } else if (PixelmonHelper.Enabled) {
            PixelmonHelper.exchangePokemon(player, traderRole.requiredSpecies, traderRole.requiredForm, traderRole.givePokemonNbt, targetLevel);
        }

        // Increment limits and update NPC
        if (traderRole.limitEnabled) {
            if (traderRole.limitGlobal) {
                // The shared stock counter rises only in global mode, but per-player counts and
                // last-trade times are recorded in both modes, so the one-trade rule and the
                // cooldown both see this trade; nothing is recorded when limits are off.
                traderRole.globalTradeCount++;
            }
            int playerTrades = traderRole.playerTradeCounts.getOrDefault(player.method_5667(), 0);
            traderRole.playerTradeCounts.put(player.method_5667(), playerTrades + 1);
            traderRole.playerLastTradeTimes.put(player.method_5667(), System.currentTimeMillis());
            
            // Sync to clients
            npc.updateClient = true;
        }

        // Reached only after the exchange; the reply names the NPC before the open screen is
        // closed.
        player.method_43496(class_2561.method_43470("§a¡Intercambio realizado con éxito con §e" + npc.method_5477().getString() + "§a!"));
        player.method_7346(); // Close the open screen
    }
}
