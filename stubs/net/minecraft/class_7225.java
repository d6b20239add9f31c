// Stand-in for Minecraft 1.21.1 RegistryWrapper (yarn: registry.RegistryWrapper): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup (HolderLookup.Provider): the registries that item and data codecs read. */
    interface class_7874 {
    }
}
