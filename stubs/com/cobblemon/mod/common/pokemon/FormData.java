// Stand-in for a Cobblemon species form; forms share their species' abilities and learnset.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.AbilityTemplate;
import com.cobblemon.mod.common.api.pokemon.moves.Learnset;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_2960;

public class FormData {
    private final Species species;
    private final String name;

    public FormData(Species species, String name) {
        this.species = species;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public class_2960 getIdentifier() {
        return class_2960.method_60655("cobblemon", name.toLowerCase(Locale.ROOT));
    }

    public List<AbilityTemplate.PotentialAbility> getAbilities() {
        return species.getAbilities();
    }

    public Learnset getMoves() {
        return species.getMoves();
    }
}
