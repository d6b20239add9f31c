// Stand-in for Minecraft 1.21.1 DataTracker (yarn: entity.data.DataTracker): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, class_2946<?>> entries;

    private class_2945(Map<Integer, class_2946<?>> entries) { this.entries = entries; }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) id = Math.max(id, NEXT_ID.getOrDefault(c, 0));
        NEXT_ID.put(owner, id + 1);
        return new class_2940<>(id, handler);
    }
    public <T> T method_12789(class_2940<T> data) {
        class_2946<T> e = (class_2946<T>) entries.get(data.comp_2327());
        if (e == null) throw new IllegalArgumentException("Unknown tracked data " + data);
        return e.value;
    }
    public <T> void method_12778(class_2940<T> data, T value) {
        class_2946<T> e = (class_2946<T>) entries.get(data.comp_2327());
        if (e == null) throw new IllegalArgumentException("Unknown tracked data " + data);
        e.value = value;
    }
    public List<class_2946<?>> getAll() { return new ArrayList<>(entries.values()); }

    public static class class_2946<T> {
        private final class_2940<T> data;
        private T value;
        class_2946(class_2940<T> data, T value) { this.data = data; this.value = value; }
        public class_2940<T> method_12797() { return data; }
        public T method_12794() { return value; }
    }

    public static class class_9222 {
        private final Map<Integer, class_2946<?>> entries = new TreeMap<>();
        public class_9222(Object owner) {}
        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (entries.containsKey(data.comp_2327())) throw new IllegalArgumentException("Duplicate id value for " + data.comp_2327() + "!");
            entries.put(data.comp_2327(), new class_2946<>(data, value));
            return this;
        }
        public class_2945 method_56911() { return new class_2945(entries); }
    }
}
