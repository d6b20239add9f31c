// Stand-in for Minecraft 1.21.1 StringNbtReader (yarn: nbt.StringNbtReader): host code for running the mod, not the mod's own.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** Reads SNBT text ({a:1b,b:"x",c:[I;1,2],d:[{}]}). */
public class class_2522 {
    private final StringReader reader;
    public class_2522(StringReader reader) { this.reader = reader; }

    public static class_2487 method_10718(String snbt) throws CommandSyntaxException {
        class_2522 r = new class_2522(new StringReader(snbt));
        class_2487 c = r.compound();
        r.reader.skipWhitespace();
        if (r.reader.canRead()) throw err(r.reader, "Unexpected trailing data");
        return c;
    }

    private static CommandSyntaxException err(StringReader r, String msg) {
        return new SimpleCommandExceptionType(new com.mojang.brigadier.LiteralMessage(msg)).createWithContext(r);
    }
    private void expect(char c) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != c) throw err(reader, "Expected '" + c + "'");
        reader.skip();
    }
    class_2487 compound() throws CommandSyntaxException {
        expect('{');
        class_2487 c = new class_2487();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            reader.skipWhitespace();
            String key = reader.canRead() && StringReader.isQuotedStringStart(reader.peek()) ? reader.readQuotedString() : reader.readUnquotedString();
            if (key.isEmpty()) throw err(reader, "Expected key");
            expect(':');
            c.method_10566(key, value());
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') { reader.skip(); reader.skipWhitespace(); } else break;
        }
        expect('}');
        return c;
    }
    class_2520 value() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw err(reader, "Expected value");
        char c = reader.peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (StringReader.isQuotedStringStart(c)) return class_2519.method_23256(reader.readQuotedString());
        String s = reader.readUnquotedString();
        if (s.isEmpty()) throw err(reader, "Expected value");
        return primitive(s);
    }
    private static class_2520 primitive(String s) {
        try {
            if (s.equalsIgnoreCase("true")) return class_2481.method_23234(true);
            if (s.equalsIgnoreCase("false")) return class_2481.method_23234(false);
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String body = s.substring(0, s.length() - 1);
            if (s.matches("[-+]?\\d+[bBsSlL]")) {
                if (last == 'b') return class_2481.method_23233(Byte.parseByte(body));
                if (last == 's') return class_2516.method_23254(Short.parseShort(body));
                return class_2503.method_23251(Long.parseLong(body));
            }
            if (s.matches("[-+]?\\d+")) return class_2497.method_23247(Integer.parseInt(s));
            if (s.matches("[-+]?(\\d+\\.?|\\d*\\.\\d+)([eE][-+]?\\d+)?[fF]")) return class_2494.method_23244(Float.parseFloat(body));
            if (s.matches("[-+]?(\\d+\\.?|\\d*\\.\\d+)([eE][-+]?\\d+)?[dD]?")) return class_2489.method_23241(Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
        }
        return class_2519.method_23256(s);
    }
    private class_2520 list() throws CommandSyntaxException {
        expect('[');
        // Only the int array prefix is recognized as a typed array here. Minecraft's
        // StringNbtReader also reads byte arrays written as [B; and long arrays written as [L;.
        boolean intArray = reader.canRead(2) && reader.peek() == 'I' && reader.peek(1) == ';';
        if (intArray) { reader.skip(); reader.skip(); }
        java.util.List<class_2520> items = new java.util.ArrayList<>();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != ']') {
            items.add(value());
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') reader.skip(); else break;
        }
        expect(']');
        if (intArray) {
            int[] a = new int[items.size()];
            for (int i = 0; i < a.length; i++) {
                if (!(items.get(i) instanceof class_2497 n)) throw err(reader, "Int array holds only ints");
                a[i] = n.method_10701();
            }
            return new class_2495(a);
        }
        class_2499 l = new class_2499();
        try { l.addAll(items); } catch (UnsupportedOperationException e) { throw err(reader, "Can't mix types in a list"); }
        return l;
    }
}
