// Stand-in for Cobblemon's events holder (Kotlin object); only the battle victory event.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.battles.BattleVictoryEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;

public class CobblemonEvents {
    public static final CobblemonEvents INSTANCE = new CobblemonEvents();
    public static final EventObservable<BattleVictoryEvent> BATTLE_VICTORY = new EventObservable<>();
}
