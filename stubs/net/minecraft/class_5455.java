// Stand-in for Minecraft 1.21.1 DynamicRegistryManager (yarn: registry.DynamicRegistryManager): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    /** The host has one set of registries: the built-in ones. */
    class_6890 HOST = new class_6890() {};

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<E> r = (class_2378<E>) class_7923.ROOT.get(key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return r;
    }

    interface class_6890 extends class_5455 {
    }
}
