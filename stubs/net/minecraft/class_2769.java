// Stand-in for Minecraft 1.21.1 Property (yarn: state.property.Property): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    protected class_2769(String name) { this.name = name; }
    public abstract Collection<T> method_11898();
    public String toString() { return name; }
}
