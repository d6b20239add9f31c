package espi.mynpcs.client.renderer;

import net.minecraft.class_1723;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer of the NPCs' thrown items, which are drawn from the block atlas.
 */
public class RenderProjectile<T extends class_1297> extends class_897<T> {
    public RenderProjectile(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_1723.field_21668;
    }
}
