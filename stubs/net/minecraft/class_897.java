// Stand-in for Minecraft 1.21.1 EntityRenderer (yarn: client.render.entity.EntityRenderer): host code for running the mod, not the mod's own.
package net.minecraft;

/** Base of entity renderers; render draws nothing in the host. */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 ctx) {}

    public abstract class_2960 method_3931(T entity);
}
