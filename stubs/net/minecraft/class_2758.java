// Stand-in for Minecraft 1.21.1 IntProperty (yarn: state.property.IntProperty): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();
    protected class_2758(String name, int min, int max) {
        super(name);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        for (int i = min; i <= max; i++) values.add(i);
    }
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }
    public Collection<Integer> method_11898() { return values; }
}
