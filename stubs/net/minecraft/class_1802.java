// Stand-in for Minecraft 1.21.1 Items (yarn: item.Items): host code for running the mod, not the mod's own.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register(class_2246.field_10124);
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(class_2248 block) { return register(class_7923.field_41175.method_10221(block).method_12832(), new class_1747(block, new class_1792.class_1793())); }
    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item); }
}
