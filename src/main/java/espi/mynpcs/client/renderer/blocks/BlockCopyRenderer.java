package espi.mynpcs.client.renderer.blocks;

import net.minecraft.class_2586;
import net.minecraft.class_5614;

/**
 * Its block is not made in this build, so it draws nothing.
 */
public class BlockCopyRenderer<T extends class_2586> extends NopBlockRenderer<T> {
    public BlockCopyRenderer(class_5614.class_5615 context) {}
}
