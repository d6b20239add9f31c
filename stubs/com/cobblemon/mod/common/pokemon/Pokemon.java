// Stand-in for a Cobblemon Pokemon: species, form, level, moves, held item and health.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.moves.BenchedMoves;
import com.cobblemon.mod.common.api.moves.MoveSet;
import com.cobblemon.mod.common.api.moves.MoveTemplate;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;

import java.util.List;

import net.minecraft.class_1799;

public class Pokemon {
    private Species species;
    private FormData form;
    private final int level;
    private final MoveSet moveSet = new MoveSet();
    private final BenchedMoves benchedMoves = new BenchedMoves();
    private class_1799 heldItem = class_1799.field_8037;
    private int currentHealth;

    // Unset properties take defaults: standard form, level 1, the last four level-up moves known at that level.
    // Starts at full health.
    public Pokemon(PokemonProperties p) {
        species = p.species;
        form = species.getForm(p.form == null ? "" : p.form);
        level = Math.max(1, Math.min(100, p.level == null ? 1 : p.level));
        List<MoveTemplate> known = p.moves.isEmpty() ? species.getMoves().getLevelUpMovesUpTo(level) : p.moves;
        for (MoveTemplate t : known.subList(Math.max(0, known.size() - 4), known.size()))
            moveSet.add(t.create());
        heal();
    }

    public Species getSpecies() {
        return species;
    }

    // Evolution: the Pokemon takes the new species' standard form and keeps its fainted state.
    public void setSpecies(Species species) {
        boolean fainted = isFainted();
        this.species = species;
        this.form = species.getStandardForm();
        currentHealth = fainted ? 0 : getMaxHealth();
    }

    public FormData getForm() {
        return form;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxHealth() {
        return 2 * species.getBaseHp() * level / 100 + level + 10;
    }

    public void setCurrentHealth(int health) {
        currentHealth = Math.max(0, Math.min(getMaxHealth(), health));
    }

    public boolean isFainted() {
        return currentHealth <= 0;
    }

    public void heal() {
        currentHealth = getMaxHealth();
    }

    // Kotlin internal setter of heldItem (module-mangled name).
    public void setHeldItem$common(class_1799 stack) {
        heldItem = stack;
    }

    public MoveSet getMoveSet() {
        return moveSet;
    }

    public BenchedMoves getBenchedMoves() {
        return benchedMoves;
    }

    public List<Object> getEvolutions() {
        return species.getEvolutions();
    }
}
