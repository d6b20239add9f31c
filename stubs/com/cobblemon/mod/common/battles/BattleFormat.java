// Stand-in for Cobblemon's battle format; the stand-in knows generation 9 singles only.
package com.cobblemon.mod.common.battles;

public class BattleFormat {
    public static final Companion Companion = new Companion();
    private static final BattleFormat GEN_9_SINGLES = new BattleFormat();

    private BattleFormat() {
    }

    public static final class Companion {
        public BattleFormat getGEN_9_SINGLES() {
            return GEN_9_SINGLES;
        }
    }
}
