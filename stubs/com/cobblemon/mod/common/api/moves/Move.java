// Stand-in for a Cobblemon move known by a Pokemon: template, current PP and raised PP stages (each adds a fifth
// of the base PP).
package com.cobblemon.mod.common.api.moves;

public class Move {
    private final MoveTemplate template;
    private int currentPp;
    private int raisedPpStages;

    public Move(MoveTemplate template, int currentPp, int raisedPpStages) {
        this.template = template;
        this.currentPp = currentPp;
        this.raisedPpStages = raisedPpStages;
    }

    public String getName() {
        return template.getName();
    }

    public void setRaisedPpStages(int raisedPpStages) {
        this.raisedPpStages = raisedPpStages;
    }

    public int getMaxPp() {
        return template.getPp() + raisedPpStages * template.getPp() / 5;
    }
}
