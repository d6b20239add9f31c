// Stand-in for Cobblemon's PokemonProperties: a property string ("pikachu level=5 shiny=yes move=surf ...")
// parsed into properties that create a Pokemon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.moves.MoveTemplate;
import com.cobblemon.mod.common.api.moves.Moves;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PokemonProperties {
    public static final Companion Companion = new Companion();
    private static final List<String> STATS = List.of("hp", "attack", "defence", "special_attack", "special_defence", "speed");

    public Species species;
    public String speciesName;
    public String form;
    public Integer level;
    public boolean shiny;
    public String nature;
    public String ability;
    public Gender gender;
    public final int[] ivs = new int[6];
    public final int[] evs = new int[6];
    public final List<MoveTemplate> moves = new ArrayList<>();

    public static final class Companion {
        // A token without '=' names the species; unknown keys, moves and genders are ignored.
        public PokemonProperties parse(String text) {
            PokemonProperties p = new PokemonProperties();
            for (String token : text.trim().split("\\s+")) {
                int eq = token.indexOf('=');
                if (eq < 0) {
                    p.speciesName = token;
                    p.species = PokemonSpecies.INSTANCE.getByName(token);
                    continue;
                }
                String key = token.substring(0, eq).toLowerCase(Locale.ROOT);
                String value = token.substring(eq + 1);
                switch (key) {
                    case "level" -> p.level = Integer.parseInt(value);
                    case "shiny" -> p.shiny = value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true");
                    case "form" -> p.form = value;
                    case "nature" -> p.nature = value.toLowerCase(Locale.ROOT);
                    case "ability" -> p.ability = value.toLowerCase(Locale.ROOT);
                    case "gender" -> {
                        for (Gender g : Gender.values())
                            if (g.name().equalsIgnoreCase(value))
                                p.gender = g;
                    }
                    case "move" -> {
                        MoveTemplate t = Moves.getByName(value);
                        if (t != null && !p.moves.contains(t))
                            p.moves.add(t);
                    }
                    default -> {
                        int stat = STATS.indexOf(key.replaceAll("_[ie]v$", ""));
                        if (stat >= 0 && key.endsWith("_iv"))
                            p.ivs[stat] = Integer.parseInt(value);
                        else if (stat >= 0 && key.endsWith("_ev"))
                            p.evs[stat] = Integer.parseInt(value);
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
