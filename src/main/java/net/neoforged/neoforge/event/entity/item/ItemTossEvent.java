/*
 * Event pairing a class_1657 from getPlayer with a class_1542 from getEntity; both getters return
 * null.
 */
package net.neoforged.neoforge.event.entity.item;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

public class ItemTossEvent extends Event {
    public class_1657 getPlayer() {
        return null;
    }

    public class_1542 getEntity() {
        return null;
    }
}
