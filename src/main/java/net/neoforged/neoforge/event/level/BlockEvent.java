/*
 * The outer BlockEvent has no members. Its BreakEvent subclass exposes a class_1657 player, a
 * class_1936 level and a class_2338 position, and each of these getters returns null.
 */
package net.neoforged.neoforge.event.level;

import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.neoforged.bus.api.Event;

public class BlockEvent extends Event {


    public static class BreakEvent extends BlockEvent {
        public class_1657 getPlayer() { return null; }

        public class_1936 getLevel() { return null; }

        public class_2338 getPos() { return null; }
    }
}
