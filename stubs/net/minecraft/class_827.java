// Stand-in for Minecraft 1.21.1 BlockEntityRenderer (yarn: client.render.block.entity.BlockEntityRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
}
