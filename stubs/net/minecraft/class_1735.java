// Stand-in for Minecraft 1.21.1 Slot (yarn: screen.slot.Slot): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1735 {
    private final int index;
    public final class_1263 field_7871;
    public int field_7874;
    public final int field_7873, field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) { this.field_7871 = inventory; this.index = index; this.field_7873 = x; this.field_7872 = y; }
    public int method_34266() { return index; }
    public class_1799 method_7677() { return field_7871.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public boolean method_7680(class_1799 stack) { return true; }
    public void method_53512(class_1799 stack) { method_7673(stack); }
    public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); field_7871.method_5431(); }
    public class_1799 method_7671(int amount) { return field_7871.method_5434(index, amount); }
}
