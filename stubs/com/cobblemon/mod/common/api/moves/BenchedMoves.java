// Stand-in for a Pokemon's benched moves; a template is benched at most once.
package com.cobblemon.mod.common.api.moves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BenchedMoves implements Iterable<BenchedMove> {
    private final List<BenchedMove> moves = new ArrayList<>();

    public void add(BenchedMove move) {
        moves.removeIf(m -> m.getMoveTemplate() == move.getMoveTemplate());
        moves.add(move);
    }

    @Override
    public Iterator<BenchedMove> iterator() {
        return moves.iterator();
    }
}
