// Stand-in for a Cobblemon Pokemon store (party or PC): fixed slots, empty slots are null.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Arrays;
import java.util.Iterator;

public class PokemonStore implements Iterable<Pokemon> {
    private final Pokemon[] slots;

    public PokemonStore(int capacity) {
        this.slots = new Pokemon[capacity];
    }

    // Puts the Pokemon in the first empty slot; false when it is already stored or the store is full.
    public synchronized boolean add(Pokemon pokemon) {
        if (Arrays.asList(slots).contains(pokemon))
            return false;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }

    public synchronized boolean remove(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == pokemon) {
                slots[i] = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return Arrays.asList(slots.clone()).iterator();
    }
}
