/*
 * Declares one render hook for overlay pieces, taking a draw context and tick delta.
 */
package espi.mynpcs.client.overlay;

import net.minecraft.class_332;

interface IOverlayRenderComponent {
    void render(class_332 context, int tickDelta);
}
