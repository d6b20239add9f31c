// Stand-in for the TMCraft TM move item: teaches its move to a Pokemon whose form has it among its TM moves (learnset).
package kiwiapollo.tmcraft.item.tmmove;

import com.cobblemon.mod.common.pokemon.Pokemon;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class TMMoveTeachingItem extends MoveTeachingItem {
    public TMMoveTeachingItem(String move) {
        super(move);
    }

    @Override
    public boolean isPokemonAbleToLearnMove(Pokemon pokemon) {
        return isIn(pokemon.getForm().getMoves().getTmMoves());
    }
}
