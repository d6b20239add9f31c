// Stand-in for Minecraft 1.21.1 RegistryEntry (yarn: registry.entry.RegistryEntry): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<T>() {
            public T comp_349() { return value; }
            public boolean method_40220(class_6862<T> tag) { return false; }
            public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
        };
    }

    /** An entry held by a registry: its key, value and the registry's tags. */
    class class_6883<T> implements class_6880<T> {
        private final class_2370<T> owner;
        private final class_5321<T> key;
        private final T value;

        class_6883(class_2370<T> owner, class_5321<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }
        public T comp_349() { return value; }
        public boolean method_40220(class_6862<T> tag) { return owner.isIn(tag, value); }
        public class_5321<T> method_40237() { return key; }
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
