// Stand-in for Minecraft 1.21.1 Registry (yarn: registry.Registry): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends Iterable<T> {
    T method_10223(class_2960 id);
    class_2960 method_10221(T value);
    Set<class_2960> method_10235();
    boolean method_10250(class_2960 id);
    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);
    class_6880<T> method_47983(T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }
}
