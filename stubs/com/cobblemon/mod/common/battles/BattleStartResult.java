// Stand-in for the result of Cobblemon's BattleRegistry.startBattle.
package com.cobblemon.mod.common.battles;

import com.cobblemon.mod.common.api.battles.model.PokemonBattle;

public abstract class BattleStartResult {
    public static class SuccessfulBattleStart extends BattleStartResult {
        private final PokemonBattle battle;

        public SuccessfulBattleStart(PokemonBattle battle) {
            this.battle = battle;
        }

        public PokemonBattle getBattle() {
            return battle;
        }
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
