// Stand-in for a Cobblemon benched move (known but not in the active set).
package com.cobblemon.mod.common.api.moves;

public class BenchedMove {
    private final MoveTemplate moveTemplate;

    public BenchedMove(MoveTemplate moveTemplate, int ppRaisedStages) {
        this.moveTemplate = moveTemplate;
    }

    public MoveTemplate getMoveTemplate() {
        return moveTemplate;
    }
}
