/*
 * Event exposing a class_1937 level and a class_1297 entity through two getters, each returning
 * null.
 */
package net.neoforged.neoforge.event.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.neoforged.bus.api.Event;

public class EntityJoinLevelEvent extends Event {
    public class_1937 getLevel() { return null; }
    public class_1297 getEntity() { return null; }
}
