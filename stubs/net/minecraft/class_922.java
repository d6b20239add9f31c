// Stand-in for Minecraft 1.21.1 LivingEntityRenderer (yarn: client.render.entity.LivingEntityRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

/** A living entity renderer holds its model; nothing is drawn. */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    protected M field_4737;

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.field_4737 = model;
    }

    public M method_4038() { return field_4737; }
}
