// Stand-in for Minecraft 1.21.1 LivingEntityRenderer (yarn: client.render.entity.LivingEntityRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

/** A living entity renderer holds its model; rendering only poses the model (setAngles), nothing is drawn. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public M method_4038() { return field_4737; }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        field_4737.method_2819(entity, 0.0F, 0.0F, entity.field_6012 + tickDelta, 0.0F, 0.0F);
    }
}
