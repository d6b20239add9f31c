// Stand-in for Minecraft 1.21.1 BooleanProperty (yarn: state.property.BooleanProperty): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.*;

public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) { super(name); }
    public static class_2746 method_11825(String name) { return new class_2746(name); }
    public Collection<Boolean> method_11898() { return List.of(true, false); }
    public Optional<Boolean> method_11900(String text) { return "true".equals(text) || "false".equals(text) ? Optional.of(Boolean.parseBoolean(text)) : Optional.empty(); }
}
