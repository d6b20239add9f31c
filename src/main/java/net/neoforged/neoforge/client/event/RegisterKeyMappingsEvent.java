/*
 * Event whose register accepts a class_304 and does nothing with it.
 */
package net.neoforged.neoforge.client.event;

import net.minecraft.class_304;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(class_304 keyMapping) {}
}
