// Stand-in for Minecraft 1.21.1 MobVisibilityCache (yarn: entity.ai.MobVisibilityCache): host code for running the mod, not the mod's own.
package net.minecraft;

/** canSee: same world, within 128 blocks, and no non-air block on the line between the eyes. */
public class class_1413 {
    private final class_1308 owner;
    public class_1413(class_1308 owner) { this.owner = owner; }
    public boolean method_6369(class_1297 e) {
        class_1937 w = owner.method_37908();
        if (e == null || e.method_37908() != w || owner.method_5858(e) > 128 * 128) return false;
        class_243 a = new class_243(owner.method_23317(), owner.method_23320(), owner.method_23321());
        class_243 b = new class_243(e.method_23317(), e.method_23320(), e.method_23321());
        int steps = (int) Math.ceil(Math.sqrt(a.method_1025(b)) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2338 p = class_2338.method_49637(a.field_1352 + (b.field_1352 - a.field_1352) * t, a.field_1351 + (b.field_1351 - a.field_1351) * t, a.field_1350 + (b.field_1350 - a.field_1350) * t);
            if (!w.method_8320(p).method_26215()) return false;
        }
        return true;
    }
}
