// Stand-in for the result of Cobblemon's BattleRegistry.startBattle.
package com.cobblemon.mod.common.battles;

public abstract class BattleStartResult {
    public static class SuccessfulBattleStart extends BattleStartResult {
    }
}
