// Stand-in for Cobblemon's battle AI interface (decides an AI actor's turns; the stand-in plays no turns).
package com.cobblemon.mod.common.api.battles.model.ai;

public interface BattleAI {
}
