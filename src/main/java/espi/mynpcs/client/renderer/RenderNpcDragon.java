/*
 * Passes the caller's shadow size straight up, unlike the pony and crystal renderers, which fix it
 * at 0.5.
 */
package espi.mynpcs.client.renderer;

import espi.mynpcs.client.model.ModelNpcDragon;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_5617;

public class RenderNpcDragon<T extends EntityNPCInterface> extends RenderNPCInterface<T, ModelNpcDragon<T>> {
    public RenderNpcDragon(class_5617.class_5618 context, ModelNpcDragon<T> model, float shadowSize) {
        super(context, model, shadowSize);
    }
}
