// Stand-in for a Cobblemon learnset: level-up, TM, egg and tutor moves.
package com.cobblemon.mod.common.api.pokemon.moves;

import com.cobblemon.mod.common.api.moves.MoveTemplate;
import com.cobblemon.mod.common.api.moves.Moves;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class Learnset {
    /**
     * Keyed by move, unlike Cobblemon, which keys level-up moves by level: a move listed at two
     * levels here keeps only the later level, in the position where it was first listed.
     */
    private final Map<MoveTemplate, Integer> levelUpMoves = new LinkedHashMap<>();
    private final List<MoveTemplate> tmMoves;
    private final List<MoveTemplate> eggMoves;
    private final List<MoveTemplate> tutorMoves;

    // levelUp: "level:move,..." in level order; the others: "move,...".
    public Learnset(String levelUp, String tm, String egg, String tutor) {
        for (String s : levelUp.split(",")) {
            String[] p = s.split(":");
            levelUpMoves.put(move(p[1]), Integer.parseInt(p[0]));
        }
        tmMoves = list(tm);
        eggMoves = list(egg);
        tutorMoves = list(tutor);
    }

    private static MoveTemplate move(String name) {
        MoveTemplate t = Moves.INSTANCE.getByName(name);
        if (t == null)
            throw new IllegalArgumentException("Unknown move " + name);
        return t;
    }

    private static List<MoveTemplate> list(String names) {
        List<MoveTemplate> list = new ArrayList<>();
        for (String n : names.split(","))
            if (!n.isEmpty())
                list.add(move(n));
        return list;
    }

    public List<MoveTemplate> getLevelUpMovesUpTo(int level) {
        List<MoveTemplate> list = new ArrayList<>();
        levelUpMoves.forEach((t, l) -> {
            if (l <= level)
                list.add(t);
        });
        return list;
    }

    public List<MoveTemplate> getTmMoves() {
        return tmMoves;
    }

    public List<MoveTemplate> getEggMoves() {
        return eggMoves;
    }

    public List<MoveTemplate> getTutorMoves() {
        return tutorMoves;
    }

    public Collection<MoveTemplate> getAllLegalMoves() {
        Collection<MoveTemplate> all = new LinkedHashSet<>(levelUpMoves.keySet());
        all.addAll(tmMoves);
        all.addAll(eggMoves);
        all.addAll(tutorMoves);
        return all;
    }
}
