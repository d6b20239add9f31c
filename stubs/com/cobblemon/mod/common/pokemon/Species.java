// Stand-in for a Cobblemon species, built from one line of PokemonSpecies' table.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.AbilityTemplate;
import com.cobblemon.mod.common.api.pokemon.moves.Learnset;
import com.cobblemon.mod.common.pokemon.evolution.variants.TradeEvolution;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

public class Species {
    private final String name;
    private final int baseHp;
    private final Set<Gender> genders = new LinkedHashSet<>();
    private final List<AbilityTemplate.PotentialAbility> abilities = new ArrayList<>();
    private final List<FormData> forms = new ArrayList<>();
    private final Learnset moves;
    private final List<Object> evolutions = new ArrayList<>();

    // line: name|base hp|genders (M, F, G)|abilities|extra forms|level-up moves (level:move)|tm|egg|tutor|trade evolution
    public Species(String line) {
        String[] f = line.split("\\|", -1);
        name = f[0];
        baseHp = Integer.parseInt(f[1]);
        for (char c : f[2].toCharArray())
            genders.add(c == 'M' ? Gender.MALE : c == 'F' ? Gender.FEMALE : Gender.GENDERLESS);
        for (String a : f[3].split(","))
            abilities.add(new AbilityTemplate.PotentialAbility(new AbilityTemplate(a)));
        // The standard form, named Normal, goes first in forms, and getStandardForm returns it
        // from there; Cobblemon keeps its standard form apart from the forms list, which holds
        // only the alternate forms.
        forms.add(new FormData(this, "Normal"));
        for (String form : f[4].split(","))
            if (!form.isEmpty())
                forms.add(new FormData(this, form));
        moves = new Learnset(f[5], f[6], f[7], f[8]);
        if (!f[9].isEmpty())
            evolutions.add(new TradeEvolution(f[9]));
    }

    public class_2960 getResourceIdentifier() {
        return class_2960.method_60655("cobblemon", name);
    }

    public int getBaseHp() {
        return baseHp;
    }

    public Set<Gender> getPossibleGenders() {
        return genders;
    }

    public List<AbilityTemplate.PotentialAbility> getAbilities() {
        return abilities;
    }

    public List<FormData> getForms() {
        return forms;
    }

    public FormData getStandardForm() {
        return forms.get(0);
    }

    // The form whose name or id path equals the given one, ignoring case; the standard form otherwise.
    public FormData getForm(String formName) {
        for (FormData form : forms)
            if (form.getName().equalsIgnoreCase(formName) || form.getIdentifier().method_12832().equalsIgnoreCase(formName))
                return form;
        return getStandardForm();
    }

    public Learnset getMoves() {
        return moves;
    }

    public List<Object> getEvolutions() {
        return evolutions;
    }
}
