/*
 * Event whose put method takes an entity type bounded to class_1309 and a class_5132, but keeps
 * neither.
 */
package net.neoforged.neoforge.event.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.neoforged.bus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public void put(class_1299<? extends class_1309> type, class_5132 supplier) {}
}
