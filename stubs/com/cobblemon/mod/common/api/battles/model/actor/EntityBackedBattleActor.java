// Stand-in for Cobblemon's interface of a battle actor backed by an entity.
package com.cobblemon.mod.common.api.battles.model.actor;

import net.minecraft.class_1309;
import net.minecraft.class_243;

public interface EntityBackedBattleActor<T extends class_1309> {
    T getEntity();

    class_243 getInitialPos();
}
