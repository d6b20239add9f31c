/*
 * Base entity event whose getEntity returns null; EntityConstructing adds no members and inherits
 * that getter unchanged.
 */
package net.neoforged.neoforge.event.entity;

import net.minecraft.class_1297;
import net.neoforged.bus.api.Event;

public class EntityEvent extends Event {
    public class_1297 getEntity() { return null; }

    public static class EntityConstructing extends EntityEvent {}
}
