// Stand-in for Minecraft 1.21.1 IntProperty (yarn: state.property.IntProperty): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();
    private final int min, max;
    protected class_2758(String name, int min, int max) {
        super(name);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        this.min = min; this.max = max;
        for (int i = min; i <= max; i++) values.add(i);
    }
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
    public Collection<Integer> method_11898() { return values; }
    public Optional<Integer> method_11900(String text) {
        try { int v = Integer.parseInt(text); return v >= min && v <= max ? Optional.of(v) : Optional.empty(); } catch (NumberFormatException e) { return Optional.empty(); }
    }
}
