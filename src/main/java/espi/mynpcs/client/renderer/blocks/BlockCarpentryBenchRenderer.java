package espi.mynpcs.client.renderer.blocks;

import net.minecraft.class_2586;
import net.minecraft.class_5614;

/**
 * Nothing draws in this build, so it draws nothing.
 */
public class BlockCarpentryBenchRenderer<T extends class_2586> extends NopBlockRenderer<T> {
    public BlockCarpentryBenchRenderer(class_5614.class_5615 context) {}
}
