// Stand-in for Minecraft 1.21.1 Formatting (yarn: util.Formatting): host code for running the mod, not the mod's own.
package net.minecraft;

public enum class_124 {
    field_1060('a'), field_1061('c');

    private final char code;
    class_124(char code) { this.code = code; }
    public String toString() { return "\u00a7" + code; }
}
