// Stand-in for the TMCraft TM move item: teaches its move to a Pokemon whose form has it among its TM moves (learnset).
package kiwiapollo.tmcraft.item.tmmove;

import com.cobblemon.mod.common.api.pokemon.moves.Learnset;

import kiwiapollo.tmcraft.item.MoveTeachingItem;

public class TMMoveTeachingItem extends MoveTeachingItem {
    public TMMoveTeachingItem(String move) {
        super(move, Learnset::getTmMoves);
    }
}
