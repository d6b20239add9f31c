// Stand-in for Minecraft 1.21.1 ItemEntity (yarn: entity.ItemEntity): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }
    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5749(class_2487 nbt) { stack = class_1799.method_57359(class_5455.HOST, nbt.method_10562("Item")); }
    protected void method_5652(class_2487 nbt) { if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57358(class_5455.HOST)); }
}
