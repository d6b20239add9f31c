// Stand-in for the TMCraft tutor move item: teaches its move to a Pokemon whose form has it among its tutor moves (learnset).
package kiwiapollo.tmcraft.item.tutormove;

import com.cobblemon.mod.common.api.pokemon.moves.Learnset;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class TutorMoveTeachingItem extends MoveTeachingItem {
    public TutorMoveTeachingItem(String move) {
        super(move, Learnset::getTutorMoves);
    }
}
