// Stand-in for Minecraft 1.21.1 NbtCompound (yarn: nbt.NbtCompound): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order in this stub, while Minecraft's NbtCompound holds its entries in a
     * HashMap, whose iteration order does not follow insertion.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public byte method_10711() { return 10; }
    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.method_10707()));
        return c;
    }
    public class_2520 method_10707() { return method_10553(); }
    public String method_10714() { return toString(); }
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (b.length() > 1) b.append(',');
            String k = e.getKey();
            b.append(k.matches("[0-9A-Za-z_\\-.+]+") ? k : class_2519.quote(k)).append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    public int hashCode() { return entries.hashCode(); }

    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_33133() { return entries.isEmpty(); }
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public byte method_10540(String key) { class_2520 e = entries.get(key); return e == null ? 0 : e.method_10711(); }
    /** contains(key, type); type 99 = any number. */
    public boolean method_10573(String key, int type) {
        int t = method_10540(key);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    public void method_10569(String key, int v) { entries.put(key, class_2497.method_23247(v)); }
    public void method_10544(String key, long v) { entries.put(key, class_2503.method_23251(v)); }
    public void method_10549(String key, double v) { entries.put(key, class_2489.method_23241(v)); }
    public void method_10548(String key, float v) { entries.put(key, class_2494.method_23244(v)); }
    public void method_10567(String key, byte v) { entries.put(key, class_2481.method_23233(v)); }
    public void method_10556(String key, boolean v) { entries.put(key, class_2481.method_23234(v)); }
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }
    public void method_10539(String key, int[] v) { entries.put(key, new class_2495(v)); }
    public void method_25927(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        method_10539(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    private class_2514 num(String key) { return method_10573(key, 99) ? (class_2514) entries.get(key) : null; }
    public int method_10550(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10701(); }
    public long method_10537(String key) { class_2514 n = num(key); return n == null ? 0L : n.method_10699(); }
    public double method_10574(String key) { class_2514 n = num(key); return n == null ? 0.0 : n.method_10697(); }
    public float method_10583(String key) { class_2514 n = num(key); return n == null ? 0f : n.method_10700(); }
    public byte method_10571(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10698(); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public String method_10558(String key) { return method_10573(key, 8) ? entries.get(key).method_10714() : ""; }
    public int[] method_10561(String key) { return method_10573(key, 11) ? ((class_2495) entries.get(key)).method_10588() : new int[0]; }
    public class_2487 method_10562(String key) { return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487(); }
    public class_2499 method_10554(String key, int type) {
        if (method_10573(key, 9)) {
            class_2499 l = (class_2499) entries.get(key);
            if (l.isEmpty() || l.method_10601() == type) return l;
        }
        return new class_2499();
    }
    public boolean method_25928(String key) { class_2520 e = entries.get(key); return e instanceof class_2495 a && a.method_10588().length == 4; }
    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }
}
