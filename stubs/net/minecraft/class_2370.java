// Stand-in for Minecraft 1.21.1 SimpleRegistry (yarn: registry.SimpleRegistry): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, Set<T>> tags = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    void add(class_2960 id, T value) {
        // Only ids are checked, so a value added under a second id takes over the reverse lookup,
        // where the game's registry throws; there is also no freezing against late adds.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(this, class_5321.method_29179(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
    }
    boolean isIn(class_6862<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    /** Host data loading: puts a value in a tag (what a data pack's tag file does). */
    public void bindTag(class_6862<T> tag, T value) { tags.computeIfAbsent(tag, t -> Collections.newSetFromMap(new IdentityHashMap<>())).add(value); }

    public T method_10223(class_2960 id) { class_7923.bootstrap(); class_6880.class_6883<T> r = id == null ? null : byId.get(id); return r == null ? null : r.comp_349(); }
    public class_2960 method_10221(T value) { class_7923.bootstrap(); class_6880.class_6883<T> r = byValue.get(value); return r == null ? null : r.method_40237().method_29177(); }
    public Set<class_2960> method_10235() { class_7923.bootstrap(); return Collections.unmodifiableSet(byId.keySet()); }
    public boolean method_10250(class_2960 id) { class_7923.bootstrap(); return byId.containsKey(id); }
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { class_7923.bootstrap(); return Optional.ofNullable(byId.get(id)); }
    public class_6880<T> method_47983(T value) { class_7923.bootstrap(); class_6880.class_6883<T> r = byValue.get(value); return r != null ? r : class_6880.method_40223(value); }
    public Iterator<T> iterator() { class_7923.bootstrap(); return byId.values().stream().map(class_6880::comp_349).iterator(); }
    public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
