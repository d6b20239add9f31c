// Stand-in for Minecraft 1.21.1 ItemStack (yarn: item.ItemStack): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.Optional;

/**
 * Stacks here hold only an item and a count, with no data components, so copies, names and saved
 * NBT carry nothing else; the game's ItemStack keeps components through all three.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int n) { method_7939(count + n); }
    public void method_7934(int n) { method_7933(-n); }
    public int method_7914() { return method_7909().method_7882(); }
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }
    public class_1799 method_46651(int n) { return method_7960() ? field_8037 : new class_1799(item, n); }
    public class_1799 method_7971(int n) {
        int k = Math.min(n, method_7947());
        class_1799 part = method_46651(k);
        method_7934(k);
        return part;
    }
    public class_2561 method_7964() { return method_7909().method_7864(this); }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7960() && b.method_7960() || a.method_7909() == b.method_7909(); }

    /** Saves as {id:"ns:path",count:n} merged into prefix. An empty stack can't be saved. */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 nbt = prefix instanceof class_2487 c ? c : new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        return nbt;
    }
    public class_2520 method_57358(class_7225.class_7874 registries) { return method_57376(registries, new class_2487()); }

    /** Reads {id, count}; unknown ids, air and bad counts give empty (the codec's error). */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
        // A bad tag gives empty here with no log line, where the game's ItemStack logs the invalid
        // item.
        if (!(nbt instanceof class_2487 c) || !c.method_10573("id", 8)) return Optional.empty();
        class_2960 id = class_2960.method_12829(c.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return Optional.empty();
        class_1792 it = class_7923.field_41178.method_10223(id);
        int n = c.method_10545("count") ? c.method_10550("count") : 1;
        if (it == class_1802.field_8162 || n <= 0 || n > 99) return Optional.empty();
        return Optional.of(new class_1799(it, n));
    }
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        return nbt.method_33133() ? field_8037 : method_57360(registries, nbt).orElse(field_8037);
    }
    public String toString() { return method_7947() + " " + method_7909(); }
}
