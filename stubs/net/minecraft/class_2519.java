// Stand-in for Minecraft 1.21.1 NbtString (yarn: nbt.NbtString): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_2519 implements class_2520 {
    private final String value;
    private class_2519(String value) { this.value = value; }
    public static class_2519 method_23256(String value) { return new class_2519(value); }
    public byte method_10711() { return 8; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value; }
    public String toString() { return quote(value); }
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    public int hashCode() { return value.hashCode(); }

    /**
     * Always uses double quotes, unlike Minecraft, which picks single quotes when a double quote
     * comes first.
     */
    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) { if (c == '"' || c == '\\') b.append('\\'); b.append(c); }
        return b.append('"').toString();
    }
}
