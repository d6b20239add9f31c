// Stand-in for Fabric API BlockEntityRendererRegistry (client rendering v1): host code for running the mod, not the mod's own.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

/** The host builds no block entity renderers, so a factory is not kept. */
public final class BlockEntityRendererRegistry {
    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> factory) {
    }
}
