// Stand-in for a Cobblemon move known by a Pokemon: template, current PP and PP Ups (each adds 20% of base PP).
package com.cobblemon.mod.common.api.moves;

public class Move {
    private final MoveTemplate template;
    private int ppUps;
    private int currentPp;

    public Move(MoveTemplate template) {
        this.template = template;
        this.currentPp = getMaxPp();
    }

    public String getName() {
        return template.getName();
    }

    public MoveTemplate getTemplate() {
        return template;
    }

    public int getMaxPp() {
        return template.getPp() + template.getPp() * 20 * ppUps / 100;
    }

    public int getCurrentPp() {
        return currentPp;
    }

    public void setCurrentPp(int pp) {
        currentPp = Math.max(0, Math.min(getMaxPp(), pp));
    }

    // 0 to 3 PP Ups; PP is refilled to the new maximum.
    public void setPpUps(int count) {
        ppUps = Math.max(0, Math.min(3, count));
        currentPp = getMaxPp();
    }
}
