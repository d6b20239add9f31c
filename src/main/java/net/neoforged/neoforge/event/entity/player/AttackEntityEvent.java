/*
 * Event exposing a class_1657 entity and a class_1297 target through getters that both return
 * null.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

public class AttackEntityEvent extends Event {
    public class_1657 getEntity() { return null; }

    public class_1297 getTarget() { return null; }
}
