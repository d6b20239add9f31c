// Stand-in for Fabric loader ModInitializer: host code for running the mod, not the mod's own.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
