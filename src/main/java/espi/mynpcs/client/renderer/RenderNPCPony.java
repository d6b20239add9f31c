/*
 * Draws the empty ModelPony through RenderNPCInterface's skin lookup, passing up a fixed 0.5
 * shadow radius.
 */
package espi.mynpcs.client.renderer;

import espi.mynpcs.client.model.ModelPony;
import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_5617;

public class RenderNPCPony<T extends EntityNPCInterface> extends RenderNPCInterface<T, ModelPony<T>> {
    public RenderNPCPony(class_5617.class_5618 context, ModelPony<T> model) {
        super(context, model, 0.5F);
    }
}
