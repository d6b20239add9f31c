package espi.mynpcs.client.renderer;

import espi.mynpcs.client.model.ModelNpcSlime;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_5617;

/**
 * Slime NPC renderer: the inner body model and the outer jelly model.
 */
public class RenderNpcSlime<T extends EntityNPCInterface> extends RenderNPCInterface<T, ModelNpcSlime<T>> {
    protected final ModelNpcSlime<T> outerModel;

    public RenderNpcSlime(class_5617.class_5618 context, ModelNpcSlime<T> model, ModelNpcSlime<T> outerModel, float shadowSize) {
        super(context, model, shadowSize);
        this.outerModel = outerModel;
    }
}
