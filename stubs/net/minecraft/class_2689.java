// Stand-in for Minecraft 1.21.1 StateManager (yarn: state.StateManager): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final class_2691<O, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }
    /** The state with these values (one instance per combination). */
    S state(Map<class_2769<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> factory.create(owner, v, this)); }
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>();
        for (class_2769<?> p : properties) m.put(p, p.method_11898().iterator().next());
        return state(m);
    }

    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, S> manager);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();
        public class_2690(O owner) { this.owner = owner; }
        /**
         * Properties are added without Minecraft's checks for a valid name, at least two values
         * and no duplicate name, each of which throws IllegalArgumentException there.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) { properties.addAll(Arrays.asList(props)); return this; }
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) { return new class_2689<>(owner, properties, factory); }
    }
}
