// Stand-in for Minecraft 1.21.1 Registry (yarn: registry.Registry): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517();
    T method_10223(class_2960 id);
    class_2960 method_10221(T value);
    Set<class_2960> method_10235();
    boolean method_10250(class_2960 id);
    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);
    class_6880<T> method_47983(T value);
    Stream<T> method_10220();
    default Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(method_10250(id) ? method_10223(id) : null); }
    default T method_29107(class_5321<T> key) { return method_10250(key.method_29177()) ? method_10223(key.method_29177()) : null; }
    default Optional<class_5321<T>> method_29113(T value) { return method_47983(value).method_40230(); }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }
    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) { ((class_2370<T>) registry).add(class_2960.method_60654(id), entry); return entry; }
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) { return method_10230(registry, key.method_29177(), entry); }
}
