// Stand-in for Minecraft 1.21.1 State (yarn: state.State): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<O, S> manager;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, S> manager) {
        this.owner = owner;
        this.values = values;
        this.manager = manager;
    }
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        return (T) values.get(p);
    }
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
        if (!p.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner + ", it is not an allowed value");
        Map<class_2769<?>, Comparable<?>> m = new java.util.LinkedHashMap<>(values);
        m.put(p, value);
        return manager.state(m);
    }
    /**
     * Values print as a map, like {name=value, ...}. Minecraft's State prints them in square
     * brackets joined by commas without spaces.
     */
    public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
