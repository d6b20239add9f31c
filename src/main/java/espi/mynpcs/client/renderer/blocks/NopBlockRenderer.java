package espi.mynpcs.client.renderer.blocks;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;

/**
 * Base of the block entity renderers that draw nothing in this build.
 */
public class NopBlockRenderer<T extends class_2586> implements class_827<T> {
    @Override
    public void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {}
}
