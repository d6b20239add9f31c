package espi.mynpcs.client.renderer;

import espi.mynpcs.client.model.ModelNpcSlime;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_5617;

/**
 * Slime NPC renderer. Its NPC type is not made in this build, so the outer jelly model goes unused.
 */
public class RenderNpcSlime<T extends EntityNPCInterface> extends RenderNPCInterface<T, ModelNpcSlime<T>> {
    public RenderNpcSlime(class_5617.class_5618 context, ModelNpcSlime<T> model, ModelNpcSlime<T> outerModel, float shadowSize) {
        super(context, model, shadowSize);
    }
}
