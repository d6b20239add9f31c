// Stand-in for the TMCraft tutor move item: teaches its move to a Pokemon whose form has it among its tutor moves (learnset).
package kiwiapollo.tmcraft.item.tutormove;

import com.cobblemon.mod.common.pokemon.Pokemon;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class TutorMoveTeachingItem extends MoveTeachingItem {
    public TutorMoveTeachingItem(String move) {
        super(move);
    }

    @Override
    public boolean isPokemonAbleToLearnMove(Pokemon pokemon) {
        return isIn(pokemon.getForm().getMoves().getTutorMoves());
    }
}
