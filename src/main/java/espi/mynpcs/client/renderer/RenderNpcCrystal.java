/*
 * Bound to EntityNPCInterface itself rather than a type parameter; pairs ModelNpcCrystal with a
 * fixed 0.5 shadow radius.
 */
package espi.mynpcs.client.renderer;

import espi.mynpcs.client.model.ModelNpcCrystal;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_5617;

public class RenderNpcCrystal extends RenderNPCInterface<EntityNPCInterface, ModelNpcCrystal> {
    public RenderNpcCrystal(class_5617.class_5618 context, ModelNpcCrystal model) {
        super(context, model, 0.5F);
    }
}
