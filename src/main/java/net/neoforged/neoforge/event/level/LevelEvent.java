/*
 * Level event whose getLevel returns null; Save and CreateSpawnPosition inherit it without adding
 * members.
 */
package net.neoforged.neoforge.event.level;

import net.minecraft.class_1936;
import net.neoforged.bus.api.Event;

public class LevelEvent extends Event {
    public class_1936 getLevel() { return null; }

    public static class Save extends LevelEvent {}

    public static class CreateSpawnPosition extends LevelEvent {}
}
