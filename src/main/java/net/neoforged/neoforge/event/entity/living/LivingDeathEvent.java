/*
 * Event exposing a class_1309 entity and a class_1282 source through getters that both return
 * null.
 */
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.neoforged.bus.api.Event;

public class LivingDeathEvent extends Event {
    public class_1309 getEntity() { return null; }

    public class_1282 getSource() { return null; }
}
