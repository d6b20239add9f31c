package espi.mynpcs.client.renderer.blocks;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Nothing draws in this build, so it draws nothing.
 */
public class BlockCarpentryBenchRenderer<T extends class_2586> implements class_827<T> {
    public BlockCarpentryBenchRenderer(class_5614.class_5615 context) {}

    @Override
    public void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {}
}
