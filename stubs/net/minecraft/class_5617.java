// Stand-in for Minecraft 1.21.1 EntityRendererFactory (yarn: client.render.entity.EntityRendererFactory): host code for running the mod, not the mod's own.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** Context: the model loader a renderer is built with (the text renderer is not kept). */
    class class_5618 {
        private final class_5599 field_27765;

        public class_5618(class_5599 modelLoader, class_327 textRenderer) {
            this.field_27765 = modelLoader;
        }

        public class_5599 method_32170() { return field_27765; }
    }
}
