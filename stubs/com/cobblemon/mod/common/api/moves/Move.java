// Stand-in for a Cobblemon move known by a Pokemon: template and PP Ups (each adds 20% of base PP).
package com.cobblemon.mod.common.api.moves;

public class Move {
    private final MoveTemplate template;
    private int ppUps;

    public Move(MoveTemplate template) {
        this.template = template;
    }

    public String getName() {
        return template.getName();
    }

    public int getMaxPp() {
        return template.getPp() + template.getPp() * 20 * ppUps / 100;
    }

    // 0 to 3 PP Ups.
    public void setPpUps(int count) {
        ppUps = Math.max(0, Math.min(3, count));
    }
}
