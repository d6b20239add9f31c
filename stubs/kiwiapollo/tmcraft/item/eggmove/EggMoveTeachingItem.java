// Stand-in for the TMCraft egg move item: teaches its move to a Pokemon whose form has it among its egg moves (learnset).
package kiwiapollo.tmcraft.item.eggmove;

import com.cobblemon.mod.common.api.pokemon.moves.Learnset;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class EggMoveTeachingItem extends MoveTeachingItem {
    public EggMoveTeachingItem(String move) {
        super(move, Learnset::getEggMoves);
    }
}
