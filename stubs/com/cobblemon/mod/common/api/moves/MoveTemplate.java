// Stand-in for Cobblemon's move template (a move's fixed data).
package com.cobblemon.mod.common.api.moves;

public class MoveTemplate {
    private final String name;
    private final double power;
    private final int pp;

    public MoveTemplate(String name, double power, int pp) {
        this.name = name;
        this.power = power;
        this.pp = pp;
    }

    public String getName() {
        return name;
    }

    public double getPower() {
        return power;
    }

    public int getPp() {
        return pp;
    }

    public Move create() {
        return new Move(this, pp, 0);
    }
}
