package espi.mynpcs.client.renderer;

import espi.mynpcs.entity.EntityNPCInterface;

import net.minecraft.class_2960;
import net.minecraft.class_583;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Base renderer of every NPC: draws its model with the NPC's skin texture.
 */
public class RenderNPCInterface<T extends EntityNPCInterface, M extends class_583<T>> extends class_927<T, M> {
    public RenderNPCInterface(class_5617.class_5618 context, M model, float shadowSize) {
        super(context, model, shadowSize);
    }

    @Override
    public class_2960 method_3931(T npc) {
        return class_2960.method_60654(npc.display.getSkinTexture());
    }
}
