// Stand-in for Cobblemon's BattlePokemon: a party Pokemon taking part in a battle.
package com.cobblemon.mod.common.battles.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

public class BattlePokemon {
    public static final Companion Companion = new Companion();
    private final Pokemon originalPokemon;

    public BattlePokemon(Pokemon originalPokemon) {
        this.originalPokemon = originalPokemon;
    }

    public Pokemon getOriginalPokemon() {
        return originalPokemon;
    }

    public static final class Companion {
        // The stand-in plays no turns, so nothing changes a battle copy: the wrapper keeps the original.
        public BattlePokemon safeCopyOf(Pokemon pokemon) {
            return new BattlePokemon(pokemon);
        }
    }
}
