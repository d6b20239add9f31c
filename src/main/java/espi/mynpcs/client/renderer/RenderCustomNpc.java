package espi.mynpcs.client.renderer;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_591;
import net.minecraft.class_5617;

/**
 * Renderer of the human-shaped NPCs, with a player model (wide, slim or 64x32).
 */
public class RenderCustomNpc<T extends EntityNPCInterface> extends RenderNPCInterface<T, class_591<T>> {
    public RenderCustomNpc(class_5617.class_5618 context, class_591<T> model) {
        super(context, model, 0.5F);
    }
}
