/*
 * Tick event whose getLevel returns null. Pre and Post both override it, and each also returns
 * null, so the subclass received does not change the result.
 */
package net.neoforged.neoforge.event.tick;

import net.minecraft.class_1937;
import net.neoforged.bus.api.Event;

public class LevelTickEvent extends Event {
    public class_1937 getLevel() {
        return null;
    }

    public static class Pre extends LevelTickEvent {
        @Override
        public class_1937 getLevel() {
            return null;
        }
    }

    public static class Post extends LevelTickEvent {
        @Override
        public class_1937 getLevel() {
            return null;
        }
    }
}
