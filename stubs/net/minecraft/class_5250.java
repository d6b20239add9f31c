// Stand-in for Minecraft 1.21.1 MutableText (yarn: text.MutableText): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public String getString() {
        StringBuilder b = new StringBuilder(literal != null ? literal : translated());
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }
    /** The key's translation with the arguments in its %s places (a text argument as its string); the bare pattern if they do not fit. */
    private String translated() {
        String pattern = class_2477.method_10517().method_48307(key);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        try {
            return String.format(pattern, values);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    /** Formatting shows nowhere in the host (getString is plain), so it is not kept. */
    public class_5250 method_27692(class_124 f) { return this; }
    public String toString() {
        return (literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}") + (siblings.isEmpty() ? "" : siblings.toString());
    }
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(t.literal, literal) && java.util.Objects.equals(t.key, key)
            && Arrays.equals(t.args, args) && t.siblings.equals(siblings);
    }
    public int hashCode() { return java.util.Objects.hash(literal, key, siblings); }
}
