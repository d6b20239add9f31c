/*
 * Input event whose Key subtype always reports key 0 and action 0.
 */
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        public int getKey() { return 0; }
        public int getAction() { return 0; }
    }
}
