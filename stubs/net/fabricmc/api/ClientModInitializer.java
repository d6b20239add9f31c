// Stand-in for Fabric loader ClientModInitializer: host code for running the mod, not the mod's own.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
