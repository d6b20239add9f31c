// Stand-in for the TMCraft star move item: teaches its move to a Pokemon that can learn it in any way (learnset).
package kiwiapollo.tmcraft.item.starmove;

import com.cobblemon.mod.common.api.pokemon.moves.Learnset;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class StarMoveTeachingItem extends MoveTeachingItem {
    public StarMoveTeachingItem(String move) {
        super(move, Learnset::getAllLegalMoves);
    }
}
