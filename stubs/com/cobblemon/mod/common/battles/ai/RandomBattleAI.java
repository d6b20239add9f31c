// Stand-in for Cobblemon's random-choice battle AI.
package com.cobblemon.mod.common.battles.ai;

import com.cobblemon.mod.common.api.battles.model.ai.BattleAI;

public class RandomBattleAI implements BattleAI {
}
