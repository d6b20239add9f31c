// Stand-in for a Pokemon's active move set: four slots.
package com.cobblemon.mod.common.api.moves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveSet implements Iterable<Move> {
    private final Move[] moves = new Move[4];

    public List<Move> getMoves() {
        List<Move> list = new ArrayList<>();
        for (Move m : moves)
            if (m != null)
                list.add(m);
        return list;
    }

    public boolean hasSpace() {
        return getMoves().size() < moves.length;
    }

    // Fills the first empty slot; a full set is left unchanged.
    public void add(Move move) {
        for (int i = 0; i < moves.length; i++) {
            if (moves[i] == null) {
                moves[i] = move;
                return;
            }
        }
    }

    @Override
    public Iterator<Move> iterator() {
        return getMoves().iterator();
    }
}
