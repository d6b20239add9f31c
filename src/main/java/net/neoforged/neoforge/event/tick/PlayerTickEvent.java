/*
 * The outer class has no getters; Pre and Post each declare their own getEntity, which returns
 * null. As a result, a plain PlayerTickEvent reference gives no access to an entity.
 */
package net.neoforged.neoforge.event.tick;

import net.minecraft.class_1657;
import net.neoforged.bus.api.Event;

public class PlayerTickEvent extends Event {
    public static class Pre extends PlayerTickEvent {
        public class_1657 getEntity() {
            return null;
        }
    }

    public static class Post extends PlayerTickEvent {
        public class_1657 getEntity() {
            return null;
        }
    }
}
