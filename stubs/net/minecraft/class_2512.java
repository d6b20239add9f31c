// Stand-in for Minecraft 1.21.1 NbtHelper (yarn: nbt.NbtHelper): host code for running the mod, not the mod's own.
package net.minecraft;

import java.util.UUID;

public final class class_2512 {
    public static class_2495 method_25929(UUID id) {
        class_2487 c = new class_2487();
        c.method_25927("u", id);
        return (class_2495) c.method_10580("u");
    }
    public static UUID method_25930(class_2520 nbt) {
        class_2487 c = new class_2487();
        c.method_10566("u", nbt);
        return c.method_25926("u");
    }
}
