/*
 * Event exposing a class_1657 entity and a class_1937 level; both accessors return null.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.neoforged.bus.api.Event;

public class ArrowLooseEvent extends Event {
    public class_1657 getEntity() { return null; }

    public class_1937 getLevel() { return null; }
}
