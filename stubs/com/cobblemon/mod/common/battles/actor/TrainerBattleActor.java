// Stand-in for Cobblemon's AI trainer battle actor (open for subclassing; the stand-in plays no turns, so it keeps
// neither name nor AI).
package com.cobblemon.mod.common.battles.actor;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.battles.model.ai.BattleAI;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

import java.util.List;
import java.util.UUID;

public class TrainerBattleActor extends BattleActor {
    public TrainerBattleActor(String trainerName, UUID uuid, List<BattlePokemon> pokemonList, BattleAI battleAI) {
        super(uuid, pokemonList);
    }
}
