// Stand-in for Cobblemon's PokemonProperties: a property string ("pikachu level=5 form=alola move=surf ...")
// parsed into properties that create a Pokemon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.moves.MoveTemplate;
import com.cobblemon.mod.common.api.moves.Moves;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PokemonProperties {
    public static final Companion Companion = new Companion();

    public Species species;
    public String speciesName;
    public String form;
    public Integer level;
    public final List<MoveTemplate> moves = new ArrayList<>();

    public static final class Companion {
        // A token without '=' names the species; other keys (shiny, nature, IVs, ...) and unknown moves are ignored.
        public PokemonProperties parse(String text) {
            PokemonProperties p = new PokemonProperties();
            for (String token : text.trim().split("\\s+")) {
                int eq = token.indexOf('=');
                // Each token without '=' replaces the species, so for "pikachu shiny" the species
                // ends up null and create throws. Cobblemon reads a bare word like shiny as a
                // flag.
                if (eq < 0) {
                    p.speciesName = token;
                    p.species = PokemonSpecies.INSTANCE.getByName(token);
                    continue;
                }
                String key = token.substring(0, eq).toLowerCase(Locale.ROOT);
                String value = token.substring(eq + 1);
                switch (key) {
                    case "level" -> p.level = Integer.parseInt(value);
                    case "form" -> p.form = value;
                    case "move" -> {
                        MoveTemplate t = Moves.INSTANCE.getByName(value);
                        if (t != null && !p.moves.contains(t))
                            p.moves.add(t);
                    }
                }
            }
            return p;
        }
    }

    public Pokemon create() {
        if (species == null)
            throw new IllegalArgumentException("Unknown species: " + speciesName);
        return new Pokemon(this);
    }
}
