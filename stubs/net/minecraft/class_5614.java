// Stand-in for Minecraft 1.21.1 BlockEntityRendererFactory (yarn: client.render.block.entity.BlockEntityRendererFactory): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    /** Context a block entity renderer is built with (the host builds none). */
    class class_5615 {
    }
}
