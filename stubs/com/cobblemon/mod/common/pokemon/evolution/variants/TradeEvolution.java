// Stand-in for Cobblemon's trade evolution: evolves a Pokemon into the result species when traded.
package com.cobblemon.mod.common.pokemon.evolution.variants;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class TradeEvolution {
    private final String result;

    public TradeEvolution(String result) {
        this.result = result;
    }

    public boolean test(Pokemon pokemon) {
        return pokemon.getSpecies().getEvolutions().contains(this);
    }

    public void forceEvolve(Pokemon pokemon) {
        pokemon.setSpecies(PokemonSpecies.INSTANCE.getByName(result));
    }
}
