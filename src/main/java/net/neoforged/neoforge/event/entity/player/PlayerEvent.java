/*
 * Player event whose getEntity returns null. Seven subclasses add no members and inherit that
 * getter as is, while BreakEvent adds accessors of its own.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
    public class_1657 getEntity() {
        return null;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {}

    public static class PlayerLoggedOutEvent extends PlayerEvent {}

    public static class PlayerRespawnEvent extends PlayerEvent {}

    public static class SaveToFile extends PlayerEvent {}

    public static class LoadFromFile extends PlayerEvent {}

    public static class ItemPickupEvent extends PlayerEvent {}

    public static class ItemCraftedEvent extends PlayerEvent {}

    /**
     * BreakEvent adds getPlayer alongside the inherited getEntity, and types getLevel and getPos
     * as Object, so callers must cast the results. All three return null.
     */
    public static class BreakEvent extends PlayerEvent {
        public class_1657 getPlayer() {
            return null;
        }

        public Object getLevel() {
            return null;
        }

        public Object getPos() {
            return null;
        }
    }
}
