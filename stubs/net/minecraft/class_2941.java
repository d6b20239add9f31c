// Stand-in for Minecraft 1.21.1 TrackedDataHandler (yarn: entity.data.TrackedDataHandler): host code for running the mod, not the mod's own.
package net.minecraft;

public interface class_2941<T> {
    static <T> class_2941<T> of() { return new class_2941<T>() {}; }
}
