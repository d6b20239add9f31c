/*
 * Sound event whose getSound always returns null.
 */
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.class_1113;
import net.neoforged.bus.api.Event;

public class PlaySoundEvent extends Event {
    public class_1113 getSound() { return null; }
}
