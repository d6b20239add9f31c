// Stand-in for the result of Cobblemon's BattleRegistry.startBattle.
package com.cobblemon.mod.common.battles;

public abstract class BattleStartResult {
    public static class SuccessfulBattleStart extends BattleStartResult {
    }

    public static class ErroredBattleStart extends BattleStartResult {
        private final String reason;

        public ErroredBattleStart(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }
}
