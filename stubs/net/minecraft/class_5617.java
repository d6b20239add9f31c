// Stand-in for Minecraft 1.21.1 EntityRendererFactory (yarn: client.render.entity.EntityRendererFactory): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** Context: the model loader and text renderer a renderer is built with. */
    class class_5618 {
        private final class_5599 field_27765;
        private final class_327 field_27766;

        public class_5618(class_5599 modelLoader, class_327 textRenderer) {
            this.field_27765 = modelLoader;
            this.field_27766 = textRenderer;
        }

        public class_5599 method_32170() { return field_27765; }
        public class_630 method_32167(class_5601 layer) { return field_27765.method_32072(layer); }
        public class_327 method_32171() { return field_27766; }
    }
}
