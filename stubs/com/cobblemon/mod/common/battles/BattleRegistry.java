// Stand-in for Cobblemon's battle registry (Kotlin object): starts battles and keeps them until they end.
package com.cobblemon.mod.common.battles;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;
import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleVictoryEvent;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

public class BattleRegistry {
    public static final BattleRegistry INSTANCE = new BattleRegistry();
    private static final Map<UUID, PokemonBattle> BY_ACTOR = new ConcurrentHashMap<>();

    // Null when the player is in no battle.
    public PokemonBattle getBattleByParticipatingPlayerId(UUID playerId) {
        return BY_ACTOR.get(playerId);
    }

    // A silent start only builds the battle; otherwise it is registered and runs.
    public BattleStartResult startBattle(BattleFormat format, BattleSide side1, BattleSide side2, boolean silent) {
        PokemonBattle battle = new PokemonBattle(side1, side2);
        if (!silent)
            for (BattleActor actor : battle.getActors())
                BY_ACTOR.put(actor.getUuid(), battle);
        return new BattleStartResult.SuccessfulBattleStart();
    }

    /**
     * Host/test hook standing in for the battle being fought: ends the player's battle with the player's side
     * (won) or the other side as winners. The losers' Pokemon faint, the battle is removed from the registry, then
     * BATTLE_VICTORY is emitted. Returns the ended battle, or null when the player is in none.
     */
    public static PokemonBattle endBattle(class_3222 player, boolean won) {
        PokemonBattle battle = BY_ACTOR.get(player.method_5667());
        if (battle == null)
            return null;
        battle.server = player.method_5682();
        boolean onSide1 = Arrays.stream(battle.getSide1().getActors()).anyMatch(a -> a.getUuid().equals(player.method_5667()));
        BattleSide winners = onSide1 == won ? battle.getSide1() : battle.getSide2();
        BattleSide losers = winners == battle.getSide1() ? battle.getSide2() : battle.getSide1();
        for (BattleActor actor : battle.getActors())
            BY_ACTOR.remove(actor.getUuid());
        for (BattleActor actor : losers.getActors())
            for (BattlePokemon bp : actor.getPokemonList())
                bp.getOriginalPokemon().setCurrentHealth(0);
        CobblemonEvents.BATTLE_VICTORY.emit(new BattleVictoryEvent(battle, Arrays.asList(winners.getActors())));
        return battle;
    }
}
