// Stand-in for Minecraft 1.21.1 DynamicRegistryManager (yarn: registry.DynamicRegistryManager): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    /** The host has one set of registries: the built-in ones. */
    class_6890 HOST = new class_6890() {};

    interface class_6890 extends class_5455 {
    }
}
