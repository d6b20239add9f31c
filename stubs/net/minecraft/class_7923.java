// Stand-in for Minecraft 1.21.1 Registries (yarn: registry.Registries): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    static final Map<class_5321<?>, class_2378<?>> ROOT = new HashMap<>();
    public static final class_7922<class_2248> field_41175 = def("block", "air", class_7924.field_41254);
    public static final class_7922<class_1792> field_41178 = def("item", "air", class_7924.field_41197);
    public static final class_7922<class_1299<?>> field_41177 = def("entity_type", "pig", class_7924.field_41266);
    public static final class_2378<class_2591<?>> field_41181 = simple(class_7924.field_41255);
    public static final class_2378<class_3917<?>> field_41187 = simple(class_7924.field_41207);
    public static final class_2378<class_1761> field_44687 = simple(class_7924.field_44688);
    public static final class_2378<class_1320> field_41190 = simple(class_7924.field_41251);

    private static <T> class_7922<T> def(String name, String defaultId, class_5321<class_2378<T>> key) {
        class_2348<T> r = new class_2348<>(defaultId, key);
        ROOT.put(key, r);
        return r;
    }
    private static <T> class_2378<T> simple(class_5321<class_2378<T>> key) {
        class_2370<T> r = new class_2370<>(key);
        ROOT.put(key, r);
        return r;
    }

    private static boolean bootstrapped;
    /** Bootstrap (on the first registry lookup): the vanilla content the host knows of. */
    static void bootstrap() {
        if (bootstrapped) return;
        // This bootstrap does not freeze the registries, unlike Minecraft's, after which new
        // entries in a static registry throw.
        bootstrapped = true;
        for (String c : new String[]{"class_2246", "class_1802", "class_1299", "class_5134"}) {
            try { Class.forName("net.minecraft." + c); } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
    }
}
