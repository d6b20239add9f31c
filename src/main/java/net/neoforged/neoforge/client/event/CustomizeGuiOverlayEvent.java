/*
 * Overlay event whose BossEventProgress subtype always returns null from getGuiGraphics, so
 * callers get no class_332 to draw with.
 */
package net.neoforged.neoforge.client.event;

import net.minecraft.class_332;
import net.neoforged.bus.api.Event;

public class CustomizeGuiOverlayEvent extends Event {
    public static class BossEventProgress extends CustomizeGuiOverlayEvent {
        public class_332 getGuiGraphics() { return null; }
    }
}
