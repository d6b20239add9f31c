// Stand-in for Fabric API EntityRendererRegistry (client rendering v1): host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/** Keeps the renderer factory registered for each entity type (the host never builds renderers on its own). */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /** Stand-in test hook: the factory registered for a type, or null. */
    public static class_5617<?> getFactory(class_1299<?> entityType) {
        return FACTORIES.get(entityType);
    }
}
