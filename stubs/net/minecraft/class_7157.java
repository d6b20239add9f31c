// Stand-in for Minecraft 1.21.1 CommandRegistryAccess (yarn: command.CommandRegistryAccess): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_7157 extends class_7225.class_7874 {
    static class_7157 method_46722(class_7225.class_7874 registries, Object features) { return new class_7157() {}; }
}
