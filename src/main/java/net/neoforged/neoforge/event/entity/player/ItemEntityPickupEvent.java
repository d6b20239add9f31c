/*
 * The outer event declares no members. Only its Pre subclass exposes getPlayer and getItemEntity,
 * and both of those return null.
 */
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

public class ItemEntityPickupEvent extends Event {
    public static class Pre extends ItemEntityPickupEvent {
        public class_1657 getPlayer() { return null; }

        public class_1542 getItemEntity() { return null; }
    }
}
