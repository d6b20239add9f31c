// Stand-in for Fabric API BlockEntityRendererRegistry (client rendering v1): host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

/** Keeps the renderer factory registered for each block entity type. */
public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    private BlockEntityRendererRegistry() {}

    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> factory) {
        FACTORIES.put(blockEntityType, factory);
    }

    /** Stand-in test hook: the factory registered for a type, or null. */
    public static class_5614<?> getFactory(class_2591<?> blockEntityType) {
        return FACTORIES.get(blockEntityType);
    }
}
