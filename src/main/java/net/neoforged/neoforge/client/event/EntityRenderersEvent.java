/*
 * Renderer registration event whose RegisterRenderers subtype accepts entity and block entity
 * renderer providers, but both methods have empty bodies, so these calls store or register
 * nothing.
 */
package net.neoforged.neoforge.client.event;

import net.minecraft.class_1299;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_5617;
import net.neoforged.bus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public void registerEntityRenderer(class_1299<?> type, class_5617 provider) {}
        public void registerBlockEntityRenderer(class_2591<?> type, class_5614 provider) {}
    }
}
