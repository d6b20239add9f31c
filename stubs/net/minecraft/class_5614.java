// Stand-in for Minecraft 1.21.1 BlockEntityRendererFactory (yarn: client.render.block.entity.BlockEntityRendererFactory): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    /** Context: the model loader and text renderer a block entity renderer is built with. */
    class class_5615 {
        private final class_5599 field_27750;
        private final class_327 field_27751;

        public class_5615(class_5599 layerRenderDispatcher, class_327 textRenderer) {
            this.field_27750 = layerRenderDispatcher;
            this.field_27751 = textRenderer;
        }

        public class_5599 method_32142() { return field_27750; }
        public class_630 method_32140(class_5601 layer) { return field_27750.method_32072(layer); }
        public class_327 method_32143() { return field_27751; }
    }
}
