// Stand-in for Minecraft 1.21.1 EntityRenderer (yarn: client.render.entity.EntityRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

/** Base of entity renderers; render draws nothing in the host. */
public abstract class class_897<T extends class_1297> {
    protected final class_327 field_27761;
    protected float field_4673;
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 ctx) {
        this.field_27761 = ctx.method_32171();
    }

    public abstract class_2960 method_3931(T entity);

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {}

    public class_327 method_3932() { return field_27761; }
}
